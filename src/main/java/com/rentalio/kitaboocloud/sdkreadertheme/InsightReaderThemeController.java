/*
 * Parses the reader theme from the asset named in a string resource and keeps the result in a
 * process-wide singleton.
 */
package com.rentalio.kitaboocloud.sdkreadertheme;

import android.content.Context;

import com.rentalio.customui.playerTheme.ThemeParser;
import com.rentalio.kitaboocloud.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Keeps the reader theme parsed from the app's theme asset.
 */
public class InsightReaderThemeController {
    private static InsightReaderThemeController instance;
    private final Context context;
    /**
     * Null until parseInsightReaderTheme succeeds for the first time.
     */
    private JSONObject readerTheme;

    private InsightReaderThemeController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized InsightReaderThemeController getInstance(Context context) {
        if (instance == null) {
            instance = new InsightReaderThemeController(context);
        }
        return instance;
    }

    /**
     * Must run before getReaderTheme. If reading or parsing throws, the exception propagates and
     * the previous theme, or null, stays in place.
     */
    public void parseInsightReaderTheme() throws IOException, JSONException {
        readerTheme = ThemeParser.readTheme(context, context.getString(R.string.kitaboo_theme_file_name));
    }

    public JSONObject getReaderTheme() {
        return readerTheme;
    }
}
