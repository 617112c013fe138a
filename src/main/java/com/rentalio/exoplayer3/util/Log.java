/*
 * A wrapper that cannot be instantiated and passes error messages straight to android.util.Log.e
 * with the same tag.
 */
package com.rentalio.exoplayer3.util;

/**
 * The player's log: error messages go to logcat.
 */
public final class Log {
    private Log() {
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
