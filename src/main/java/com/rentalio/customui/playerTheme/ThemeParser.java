/*
 * readTheme reads a whole asset as UTF-8 into a JSONObject and closes the stream on every path;
 * setDefaultThemeColor wraps the result in a ThemeUserSettingVo.
 */
package com.rentalio.customui.playerTheme;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a theme JSON file from the app's assets.
 */
public class ThemeParser {

    public ThemeUserSettingVo setDefaultThemeColor(Context context, String assetName) {
        try {
            return new ThemeUserSettingVo(readTheme(context, assetName));
        } catch (IOException | JSONException e) {
            // Checked read and parse failures become an unchecked exception that names the asset,
            // so a missing or malformed asset ends the call.
            throw new IllegalStateException("Theme asset " + assetName + " can not be read", e);
        }
    }

    public static JSONObject readTheme(Context context, String assetName) throws IOException, JSONException {
        try (InputStream in = context.getAssets().open(assetName)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
