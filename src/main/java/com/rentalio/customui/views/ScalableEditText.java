/*
 * An EditText subclass that adds only the one-argument Context constructor.
 */
package com.rentalio.customui.views;

import android.content.Context;
import android.widget.EditText;

public class ScalableEditText extends EditText {
    public ScalableEditText(Context context) {
        super(context);
    }
}
