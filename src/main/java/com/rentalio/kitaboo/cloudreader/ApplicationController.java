/*
 * Sets up the reader SDK, its service API and themes once at process start, then tracks whether
 * any activity is in the foreground through an activity-lifecycle callback and a delayed handler
 * task. A pause posts a task that sets mInBackground after BACKGROUND_DELAY ms, and a resume
 * inside that window cancels it, so moving from one activity to the next is not counted as leaving
 * the app. Each resume also arms the time alarm through Utils.setupAlarm and reapplies the stored
 * locale, as does a configuration change. When a resource flag allows it, logcat output is written
 * to a file on external storage.
 */
package com.rentalio.kitaboo.cloudreader;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.rentalio.bookreader.views.audiobook.theme.AudioVideoBookThemeController;
import com.rentalio.commons.KitabooSDK;
import com.rentalio.database.controller.DBController;
import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.kitaboocloud.download.controller.DownloadController;
import com.rentalio.kitaboocloud.sdkreadertheme.InsightReaderThemeController;
import com.rentalio.services.adapter.KitabooServiceAPI;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class ApplicationController extends Application {
    /**
     * Milliseconds a pause must last, with no resume after it, before the app is marked as in the
     * background.
     */
    public static final long BACKGROUND_DELAY = 500;
    private static final long MS_PER_DAY = 86400000;

    private Runnable mBackgroundTransition;
    /**
     * Locale last applied by setLocale.
     */
    public Locale mLocale;
    /**
     * Starts true, so the first resume after launch is logged as the app coming to the foreground.
     */
    private boolean mInBackground = true;
    /**
     * The no-argument Handler binds to the creating thread's looper, the main thread for an
     * Application, so the posted task and the lifecycle callbacks all run on one thread and share
     * these fields without locking.
     */
    private final Handler mBackgroundDelayHandler = new Handler();

    @Override
    public void onCreate() {
        // MultiDex must be installed before any class from a secondary dex is used, so it comes
        // first, before the base startup and the SDK calls below.
        MultiDex.install(this);
        super.onCreate();
        KitabooSDK.setRootFolder(Constants.ROOTFOLDER);
        KitabooSDK.initializeSDK(this, getString(R.string.clientid));
        KitabooSDK.setTheme(getResources().getString(R.string.kitaboo_theme_file_name));
        KitabooSDK.logEnable(true);

        KitabooSDK.setServiceUrl(getString(R.string.server_pointing));
        KitabooSDK.setContentServiceUrl(getString(R.string.content_server_pointing));
        KitabooSDK.setDownloadUrlForOnline(getString(R.string.download_server_pointing));
        KitabooSDK.setApplicationDetails(getString(R.string.app_name), getString(R.string.app_version_name));

        // Theme parse failures are caught and printed, so a bad theme resource does not stop
        // startup and the service API set-up below still runs.
        try {
            InsightReaderThemeController.getInstance(getApplicationContext()).parseInsightReaderTheme();
            AudioVideoBookThemeController.getInstance(getApplicationContext()).parseAudioVideoBookTheme(getResources().getString(R.string.audio_video_book_theme));
        } catch (Exception e) {
            e.printStackTrace();
        }
        KitabooServiceAPI.getObject().init(this, getString(R.string.server_pointing),
                getString(R.string.clientid));

        KitabooServiceAPI.getObject().setSdkVersion(getString(R.string.sdk_version_name));
        com.rentalio.commons.utils.Utils.insertSharedPreferenceBooleanValue(this, "GOT_TIME", true);

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(final Activity activity, Bundle bundle) {
                // Called for every created activity, including one re-created after rotation, not
                // only the first.
                DBController.getInstance(ApplicationController.this).getManager().initBookshelfDB(ApplicationController.this);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.e("TAG", "onActivityResumed");

                // Sets LISTNING_TIME to true and arms the alarm; onActivityPaused sets the flag
                // back to false, so it reads true only while an activity is resumed.
                interNetTimeAlarmManager();

                // Example: A pauses at t=0 and posts the task for t=500; B resumes at t=200, so
                // the task is removed, mInBackground stays false and no background/foreground pair
                // is logged.
                if (mBackgroundTransition != null) {
                    mBackgroundDelayHandler.removeCallbacks(mBackgroundTransition);
                    mBackgroundTransition = null;
                }

                if (mInBackground) {
                    mInBackground = false;
                    if (Constants.IS_DEBUG_ENABLED) {
                        Log.d("TEST", " Application came to foreground from "
                                + activity.getLocalClassName());
                    }
                }

                // Both flags read the same "locale" key; its empty default makes setLocale fall
                // back to "en".
                if (getResources().getBoolean(R.bool.is_nanoq_greenland)) {
                    setLocale(com.rentalio.kitaboo.constants.utils.Utils.getSharedPreferenceStringValue(ApplicationController.this, "myPrefs", "locale", ""));
                }
                /*Language Translation for Clients*/
                if (getResources().getBoolean(R.bool.is_multi_lang_support)) {
                    setLocale(com.rentalio.kitaboo.constants.utils.Utils.getSharedPreferenceStringValue(ApplicationController.this, "myPrefs", "locale", ""));
                }
            }


            @Override
            public void onActivityPaused(final Activity activity) {

                Log.e("TAG", "onActivityPaused");

                com.rentalio.commons.utils.Utils.insertSharedPreferenceBooleanValue(ApplicationController.this, "LISTNING_TIME", false);

                // Only one task is pending at a time: a second pause while one is queued, or a
                // pause while already marked background, posts nothing.
                if (!mInBackground && mBackgroundTransition == null) {
                    mBackgroundTransition = new Runnable() {
                        @Override
                        public void run() {
                            mInBackground = true;
                            // Clearing the field marks that no task is pending, so the next resume
                            // has nothing to cancel.
                            mBackgroundTransition = null;
                            if (Constants.IS_DEBUG_ENABLED) {
                                Log.d("TEST", "  Application went to background from "
                                        + activity.getLocalClassName());
                            }
                        }
                    };
                    mBackgroundDelayHandler.postDelayed(mBackgroundTransition,
                            BACKGROUND_DELAY);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Whenever any activity is destroyed, every notification from the download manager
                // is cancelled; the null check covers only the notification manager.
                if (DownloadController.getInstance(getApplicationContext()).getDownloadManager().getNotificationManager() != null) {
                    DownloadController.getInstance(getApplicationContext()).getDownloadManager().getNotificationManager().cancelAll();
                }
            }
        });


        boolean log = getResources().getBoolean(R.bool.is_crashlog_enabled);
        if (log) {
            saveLogs();
        }

    }

    private void saveLogs() {
        Log.e("logssss", "==logs done");
        if (isExternalStorageWritable()) {
            // Lies under the public Download folder; the time in the name gives each start its own
            // file, such as logcat_<millis>.txt.
            File dir = new File(Environment.getExternalStorageDirectory() + "/Download/crashlogs");
            File file = new File(dir, "logcat_" + System.currentTimeMillis() + ".txt");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            try {
                // exec does not wait, so both commands run as separate processes: -c clears the
                // log buffer and -f keeps writing new entries to the file.
                Runtime.getRuntime().exec("logcat -c");
                Runtime.getRuntime().exec("logcat -f " + file);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /* Checks if external storage is available for read and write */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only a read-write mount counts; MEDIA_MOUNTED_READ_ONLY and every other state return
        // false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // A configuration change, such as a new system language, brings in the system locale, so
        // the stored choice is applied again here.
        if (getResources().getBoolean(R.bool.is_nanoq_greenland)) {
            setLocale(com.rentalio.kitaboo.constants.utils.Utils.getSharedPreferenceStringValue(ApplicationController.this, "myPrefs", "locale", ""));
        }
        /*Language Translation for Clients*/
        if (getResources().getBoolean(R.bool.is_multi_lang_support)) {
            setLocale(com.rentalio.kitaboo.constants.utils.Utils.getSharedPreferenceStringValue(ApplicationController.this, "myPrefs", "locale", ""));
        }
    }

    private void interNetTimeAlarmManager() {
        // Any exception from writing the flag or arming the alarm is caught and printed, so a
        // resume never fails on it.
        try {

            com.rentalio.commons.utils.Utils.insertSharedPreferenceBooleanValue(this, "LISTNING_TIME", true);

            long triggerAtMillis = 500;

            Utils.setupAlarm(this, triggerAtMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Change language for clients
    public void setLocale(String lang) {
        // An empty value, such as a locale never stored, falls back to English.
        if (lang.isEmpty()) {
            lang = "en";
        }
        // new Locale("zh_TW") would take the whole string as a language code, so this value maps
        // to the predefined Traditional Chinese locale; others, such as "fr", become a
        // language-only Locale.
        if (lang.equals("zh_TW")) {
            mLocale = Locale.TRADITIONAL_CHINESE;
        } else {
            mLocale = new Locale(lang);
        }
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = mLocale;
        // Changes the app-wide resources in place, so strings loaded after this use mLocale; views
        // already showing text keep it.
        res.updateConfiguration(conf, dm);

        // Stores lang after the fallback, so an empty stored value becomes "en" after the first
        // call.
        com.rentalio.kitaboo.constants.utils.Utils.insertSharedPrefernceStringValues(ApplicationController.this, "myPrefs", "locale", lang);
    }
}
