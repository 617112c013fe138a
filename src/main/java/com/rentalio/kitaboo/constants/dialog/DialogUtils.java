/*
 * Static builders for toasts and alerts, each shown as soon as it is built; alerts need a context
 * that can host a window, normally a running activity.
 */
package com.rentalio.kitaboo.constants.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import com.rentalio.kitaboo.constants.listener.OnDialogOkActionListner;
import com.rentalio.kitaboo.constants.listener.OnDialogYesNoActionListner;

/**
 * The app's toasts and alerts.
 */
public class DialogUtils {

    /**
     * Shows a toast at the given gravity; duration is Toast.LENGTH_SHORT or LENGTH_LONG.
     */
    public static void displayToast(Context context, String message, int duration, int gravity) {
        Toast toast = Toast.makeText(context, message, duration);
        // Zero offsets place the toast exactly at the gravity, for example Gravity.CENTER, which
        // InstituteListActivity passes.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * An alert with one OK button; OK hands the given view to the listener. With buttonCount 1 the
     * alert can't be cancelled otherwise.
     */
    public static void showOKAlert(final View view, int buttonCount, Context context, String title,
                                   String message, final OnDialogOkActionListner listener) {
        // Any buttonCount other than 1 lets back-press or an outside tap dismiss the alert, and
        // such a dismissal never reaches the listener.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(buttonCount != 1)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // With a null listener, OK just closes the alert.
                    if (listener != null) {
                        listener.onOKClick(view);
                    }
                })
                .show();
    }

    /**
     * A yes/no alert with a bold title and a message below it.
     */
    public static void showAlertWithBoldTitleForMultiSession(final View view, Context context, String title,
                                                             String message, String positiveText, String negativeText,
                                                             final OnDialogYesNoActionListner listener) {
        // A null title throws here, before any dialog exists; the span covers the whole text, from
        // 0 to its length.
        SpannableString boldTitle = new SpannableString(title);
        boldTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both buttons call the listener without a null check, so a non-null listener is required;
        // the alert stays cancelable, and cancelling it calls neither method.
        new AlertDialog.Builder(context)
                .setTitle(boldTitle)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> listener.onPostiveClick(view))
                .setNegativeButton(negativeText, (dialog, which) -> listener.onNegativeClick(view))
                .show();
    }
}
