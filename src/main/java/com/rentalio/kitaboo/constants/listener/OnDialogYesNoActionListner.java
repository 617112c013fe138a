/*
 * Yes and no callbacks, each handed the view that the alert was given.
 */
package com.rentalio.kitaboo.constants.listener;

public interface OnDialogYesNoActionListner {
    void onPostiveClick(Object object);

    void onNegativeClick(Object object);
}
