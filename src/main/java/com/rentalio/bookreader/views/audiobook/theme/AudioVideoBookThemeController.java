/*
 * Keeps one process-wide parsed theme. getInstance lazily builds the single controller,
 * parseAudioVideoBookTheme loads a JSON asset through ThemeParser.readTheme and stores it, and
 * getAudioVideoBookTheme returns it, which is null until a parse has succeeded.
 */
package com.rentalio.bookreader.views.audiobook.theme;

import android.content.Context;

import com.rentalio.customui.playerTheme.ThemeParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Keeps the audio and video book theme parsed from its asset.
 */
public class AudioVideoBookThemeController {
    private static AudioVideoBookThemeController instance;
    private final Context context;
    private JSONObject audioVideoBookTheme;

    private AudioVideoBookThemeController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioVideoBookThemeController getInstance(Context context) {
        if (instance == null) {
            instance = new AudioVideoBookThemeController(context);
        }
        return instance;
    }

    public void parseAudioVideoBookTheme(String assetName) throws IOException, JSONException {
        // A failed read throws before the assignment, so the theme parsed earlier stays in place.
        audioVideoBookTheme = ThemeParser.readTheme(context, assetName);
    }

    public JSONObject getAudioVideoBookTheme() {
        return audioVideoBookTheme;
    }
}
