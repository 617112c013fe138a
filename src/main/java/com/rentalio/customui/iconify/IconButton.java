/*
 * A Button subclass that adds only the single-argument Context constructor.
 */
package com.rentalio.customui.iconify;

import android.content.Context;
import android.widget.Button;

public class IconButton extends Button {
    public IconButton(Context context) {
        super(context);
    }
}
