/*
 * A process-wide holder, created on first getInstance, for one DownloadManager and one
 * DownloadAllManager. Screens reach both through this controller, so they all see the same running
 * list and queue. isRunning is true while any id is in the running list. stopAllDownloads and
 * clearDownloadAllQueue only empty their lists.
 */
package com.rentalio.kitaboocloud.download.controller;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the download state that the app's screens read and clear: the books being downloaded and
 * the download-all queue.
 */
public class DownloadController {
    private static DownloadController instance;
    private final DownloadManager downloadManager;
    private final DownloadAllManager downloadAllManager = new DownloadAllManager();

    private DownloadController(Context context) {
        // The application context is passed on, so the singleton keeps no activity.
        downloadManager = new DownloadManager(context.getApplicationContext());
    }

    public static synchronized DownloadController getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadController(context);
        }
        return instance;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public DownloadAllManager getDownloadAllManager() {
        return downloadAllManager;
    }

    public static class DownloadManager {
        private final Context context;
        private final List<Long> runningDownloads = new ArrayList<>();

        DownloadManager(Context context) {
            this.context = context;
        }

        public NotificationManager getNotificationManager() {
            // Looked up from the system on every call rather than cached.
            return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        public boolean isRunning() {
            // False right after stopAllDownloads, because that empties the same list.
            return !runningDownloads.isEmpty();
        }

        public void stopAllDownloads() {
            runningDownloads.clear();
        }
    }

    public static class DownloadAllManager {
        private final List<Long> downloadAllQueue = new ArrayList<>();

        public void clearDownloadAllQueue() {
            downloadAllQueue.clear();
        }
    }
}
