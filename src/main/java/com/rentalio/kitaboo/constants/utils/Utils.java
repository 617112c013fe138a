/*
 * Adds locale and launch helpers to the inherited preference wrappers. Both language checks read
 * the configuration's primary locale, and setCustomRTLDirection sets right-to-left for Arabic or
 * Hebrew and left-to-right for anything else.
 */
package com.rentalio.kitaboo.constants.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Locale;

/**
 * The app's helpers: the shared-preference ones come from the SDK's Utils.
 */
public class Utils extends com.rentalio.commons.utils.Utils {

    public static boolean isArabicLanguage(Context context) {
        return "ar".equals(currentLanguage(context));
    }

    public static boolean isHebrewLanguage(Context context) {
        String language = currentLanguage(context);
        // Older JDKs report Hebrew as "iw".
        return "he".equals(language) || "iw".equals(language);
    }

    private static String currentLanguage(Context context) {
        // A null locale counts as neither Arabic nor Hebrew.
        Locale locale = context.getResources().getConfiguration().locale;
        return locale == null ? "" : locale.getLanguage();
    }

    public static void setCustomRTLDirection(Context context, View view) {
        // A direction is always forced, so an English locale sets LTR even on a view laid out RTL.
        view.setLayoutDirection(isArabicLanguage(context) || isHebrewLanguage(context)
                ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * Starts the app's launcher activity as the root of a new task.
     */
    public static void startLauncherActivity(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // CLEAR_TASK with NEW_TASK removes the task's existing activities first, so back cannot
        // reach them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
