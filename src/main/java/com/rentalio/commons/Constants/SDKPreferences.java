/*
 * Wraps one app-private SharedPreferences file in a lazily created singleton that reads and writes
 * string values. getInstance must run before the other methods, and reads return a default when a
 * key is absent.
 */
package com.rentalio.commons.Constants;

import android.content.Context;
import android.content.SharedPreferences;

public class SDKPreferences {

    private static final String KITABOOSDK_PREFERENCES = "com.rentalio.kitaboosdk.shared_preferences";

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static SDKPreferences preferencesInstance;

    public static final String PREFS_TOKEN = "prefs_token";
    public static final String PREFS_ID = "prefs_id";


    private SDKPreferences(Context context) {
        this.preferences = context.getSharedPreferences(KITABOOSDK_PREFERENCES, Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    /**
     * Not synchronized; the first context passed creates the instance, and later contexts are
     * ignored.
     */
    public static SDKPreferences getInstance(Context context) {
        if (preferencesInstance == null) {
            preferencesInstance = new SDKPreferences(context);
        }
        return preferencesInstance;
    }

    /**
     * An unset key yields "", which KitabooSDKModel.getUserID cannot parse as a long, so it
     * returns 0.
     */
    public String getPreferences(String preferencesKey) {
        return preferences.getString(preferencesKey, "");
    }

    /**
     * commit writes synchronously, and its result is ignored.
     */
    public void savePreferences(String prefKeyName, String value) {
        editor.putString(prefKeyName, value);
        editor.commit();
    }

    public String getPreferences(String preferencesKey, String defaultValue) {
        return preferences.getString(preferencesKey, defaultValue);
    }
}
