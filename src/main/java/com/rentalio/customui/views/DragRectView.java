/*
 * A View subclass with no drawing or touch handling of its own.
 */
package com.rentalio.customui.views;

import android.content.Context;
import android.view.View;

public class DragRectView extends View {
    public DragRectView(Context context) {
        super(context);
    }
}
