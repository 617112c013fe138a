/*
 * onReceive filters each broadcast on the main thread by the LISTNING_TIME flag and connectivity,
 * then keeps it alive with goAsync while a worker thread fetches and stores the time.
 * readServerTime sends a HEAD request, so no body is downloaded, and returns the Date header in
 * epoch milliseconds.
 */
package com.rentalio.kitaboo.cloudreader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.rentalio.commons.Constants.Constants;
import com.rentalio.service.serviceconstant.ServiceConstant;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reached by the alarm that Utils.setupAlarm sets. While LISTNING_TIME is on and the device is
 * online, it stores the service server's clock (its Date header) as ONLINE_LOCAL_TIME, the time
 * that book expiry uses instead of the device clock.
 */
public class TimeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final Context appContext = context.getApplicationContext();
        if (!com.rentalio.commons.utils.Utils.getSharedPreferenceBooleanValue(appContext, "LISTNING_TIME", false)
                || !com.rentalio.kitaboocloud.utils.Utils.checkInternetConnection(appContext)) {
            return;
        }
        // finish() in the finally block must run on every path, including IOException, or the
        // broadcast stays held until the system times it out.
        final PendingResult pendingResult = goAsync();
        new Thread(() -> {
            try {
                long serverTime = readServerTime(ServiceConstant.SERVICE_SERVER_ROOT);
                // getHeaderFieldDate falls back to 0 when Date is absent or cannot be parsed, so
                // only a positive reading replaces the stored time.
                if (serverTime > 0) {
                    appContext.getSharedPreferences(Constants.SHELF_PREFS_NAME, Context.MODE_PRIVATE)
                            .edit().putLong("ONLINE_LOCAL_TIME", serverTime).commit();
                }
            } catch (IOException e) {
                Log.e("TimeReceiver", "server time not read: " + e.getMessage());
            } finally {
                pendingResult.finish();
            }
        }).start();
    }

    static long readServerTime(String serverRoot) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverRoot).openConnection();
        connection.setRequestMethod("HEAD");
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // getResponseCode sends the request; no status is checked, so an error reply still
            // supplies its Date.
            connection.getResponseCode();
            return connection.getHeaderFieldDate("Date", 0);
        } finally {
            connection.disconnect();
        }
    }
}
