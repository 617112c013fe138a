/*
 * Wraps SharedPreferences: each getter opens the named file in private mode and returns the
 * caller's default when the key is absent, and each setter edits one key. The reader and the
 * writer must agree on file, key and type, because reading a key stored as another type throws
 * ClassCastException.
 */
package com.rentalio.commons.utils;

import android.content.Context;

import com.rentalio.commons.Constants.Constants;

/**
 * Shared-preference helpers. Boolean values live in the SDK's preference file; long and String
 * values in the file the caller names.
 */
public class Utils {

    public static boolean getSharedPreferenceBooleanValue(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(Constants.SHELF_PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void insertSharedPreferenceBooleanValue(Context context, String key, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read straight after sees the value; the other setters work the same way.
        context.getSharedPreferences(Constants.SHELF_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static long getSharedPreferenceLongValue(Context context, String prefName, String key, long defaultValue) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static void insertSharedPrefernceLongValues(Context context, String prefName, String key, long value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static String getSharedPreferenceStringValue(Context context, String prefName, String key, String defaultValue) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void insertSharedPrefernceStringValues(Context context, String prefName, String key, String value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
