/*
 * Schedules one broadcast to TimeReceiver through AlarmManager, waking the device and firing even
 * in Doze idle.
 */
package com.rentalio.kitaboo.cloudreader;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class Utils {
    public static void setupAlarm(Context context, long triggerAtMillis) {

        //sending alarm to time receiver..
        Intent intent = new Intent(context, TimeReceiver.class);
        // The fixed request code 1 and FLAG_UPDATE_CURRENT return the same PendingIntent on each
        // call, so a new alarm replaces a pending one instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        //considering the android doze mode by using setExactAndAllowWhileIdle ()
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis,pendingIntent);
    }

}
