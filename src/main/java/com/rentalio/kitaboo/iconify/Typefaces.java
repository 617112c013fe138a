/*
 * Memoizes Typeface.createFromAsset per asset path in a static map under the class lock, so each
 * font file is read once per process and callers share one Typeface; a failed load caches nothing.
 */
package com.rentalio.kitaboo.iconify;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Fonts from the app's assets, each loaded once.
 */
public class Typefaces {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static synchronized Typeface get(Context context, String assetPath) {
        Typeface typeface = CACHE.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            CACHE.put(assetPath, typeface);
        }
        return typeface;
    }
}
