/*
 * A View subclass that adds only a Context constructor and draws nothing itself.
 */
package com.rentalio.customui.printPage;

import android.content.Context;
import android.view.View;

public class PrintPageIconView extends View {
    public PrintPageIconView(Context context) {
        super(context);
    }
}
