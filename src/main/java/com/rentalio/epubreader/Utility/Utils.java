/*
 * Adds a window helper to the inherited static preference wrappers.
 */
package com.rentalio.epubreader.Utility;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The reader's helpers: the shared-preference ones come from the SDK's Utils.
 */
public class Utils extends com.rentalio.commons.utils.Utils {

    /**
     * Keeps the activity's content out of screenshots and the recent-apps preview.
     */
    public static void setSecureWindowFlags(Activity activity) {
        // Passing the flag as both value and mask changes only FLAG_SECURE and leaves the other
        // window flags untouched.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
}
