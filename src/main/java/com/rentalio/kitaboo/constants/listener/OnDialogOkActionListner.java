/*
 * Callback for showOKAlert's OK button, handed the alert's view.
 */
package com.rentalio.kitaboo.constants.listener;

import android.view.View;

public interface OnDialogOkActionListner {
    void onOKClick(View view);
}
