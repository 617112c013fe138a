/*
 * Tests BookExpiryUtils, which keeps per-book download and open times and the user's login and
 * expiry times in stored files. It also checks the utility's conversion of date text to
 * milliseconds.
 */
package com.rentalio.kitaboocloud.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.rentalio.commons.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class BookExpiryUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void downloadTimesAreKeptPerBookAndTakeTheServerClockWhenKnown() {
        // A fresh application has no expiry file. The first setDownloadTime creates it.
        assertFalse(BookExpiryUtils.ifExpiryFileAvailable(context));
        BookExpiryUtils.setDownloadTime(context, 11L);
        assertTrue(BookExpiryUtils.ifExpiryFileAvailable(context));
        String first = BookExpiryUtils.getBookExpiryData(context, 11L).getDownloadTime();
        // The download time is stored in milliseconds that are a multiple of 1000, that is, whole
        // seconds.
        assertEquals(0, Long.parseLong(first) % 1000);

        // ONLINE_LOCAL_TIME is stored as 1234567. The comment below explains why it is used.
        Utils.insertSharedPrefernceLongValues(context, "kitabooSDKPreference", "ONLINE_LOCAL_TIME", 1234567L);
        BookExpiryUtils.setDownloadTime(context, 11L);
        BookExpiryUtils.setDownloadTime(context, 22L);
        // Book 11 already had a download time, so calling setDownloadTime again does not change
        // it.
        assertEquals(first, BookExpiryUtils.getBookExpiryData(context, 11L).getDownloadTime());
        // ApplicationController sets GOT_TIME on start, so the server's clock is taken.
        assertEquals("1234567", BookExpiryUtils.getBookExpiryData(context, 22L).getDownloadTime());

        // With GOT_TIME false, book 33 must not take the stored server time.
        Utils.insertSharedPreferenceBooleanValue(context, "GOT_TIME", false);
        BookExpiryUtils.setDownloadTime(context, 33L);
        assertNotEquals("1234567", BookExpiryUtils.getBookExpiryData(context, 33L).getDownloadTime());
    }

    @Test
    public void openTimeIsRecordedOnlyForAKnownBook() {
        // Book 11 has no download record yet, so this creates no file.
        BookExpiryUtils.setBookOpenTime(context, 11L);
        assertFalse(BookExpiryUtils.ifExpiryFileAvailable(context));

        BookExpiryUtils.setDownloadTime(context, 11L);
        BookExpiryUtils.setBookOpenTime(context, 11L);
        BookExpiryUtils.setBookOpenTime(context, 99L);
        assertTrue(Long.parseLong(BookExpiryUtils.getBookExpiryData(context, 11L).getOpenTime()) > 0);
        // An unknown book returns an item whose fields are null, not a null item.
        BookDataItem unknown = BookExpiryUtils.getBookExpiryData(context, 99L);
        assertNull(unknown.getBookID());
        assertNull(unknown.getOpenTime());
    }

    @Test
    public void userFileRoundTripsLoginAndExpiry() {
        // The arguments are in the order expiry, then login.
        BookExpiryUtils.updateUserExpiryTimeInSDCard(context, 2000L, 1000L);
        UserLoginNExpiryData data = BookExpiryUtils.getUserExpiryData(context).getLoginNExpiryData();
        assertEquals(1000L, data.getUserLoginDate());
        assertEquals(2000L, data.getUserExpiryDate());

        // Recreating the file with only a login time resets the expiry to 0.
        BookExpiryUtils.createUserFileWithLoginTime(context, 3000L);
        data = BookExpiryUtils.getUserExpiryData(context).getLoginNExpiryData();
        assertEquals(3000L, data.getUserLoginDate());
        assertEquals(0L, data.getUserExpiryDate());

        // Login text that cannot be parsed is stored as 0.
        BookExpiryUtils.createUserFileInSDCard(context, "not a date");
        assertEquals(0L, BookExpiryUtils.getUserExpiryData(context).getLoginNExpiryData().getUserLoginDate());
    }

    @Test
    public void datesConvertInTheDeviceZoneAndBadTextGivesZero() throws Exception {
        // The default time zone is process-wide, so it is saved here and restored in finally.
        TimeZone saved = TimeZone.getDefault();
        // Asia/Kolkata is UTC+5:30, an offset of 19,800,000 ms.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            long local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-01 10:00:00").getTime();
            // Both methods parse the text in the device zone, so each equals SimpleDateFormat's
            // result.
            assertEquals(local, BookExpiryUtils.getDateToMilli("2024-03-01 10:00:00"));
            assertEquals(local, BookExpiryUtils.gmtToLocalDateMillis("2024-03-01 10:00:00"));
            // gmtToLocalDate adds the zone offset: local + 5.5 h × 3,600,000 ms = local +
            // 19,800,000.
            assertEquals(local + 19800000L, BookExpiryUtils.gmtToLocalDate("2024-03-01 10:00:00"));
            // Text in any other format converts to 0 in all three methods, rather than throwing.
            assertEquals(0L, BookExpiryUtils.getDateToMilli("01/03/2024"));
            assertEquals(0L, BookExpiryUtils.gmtToLocalDateMillis("01/03/2024"));
            assertEquals(0L, BookExpiryUtils.gmtToLocalDate("01/03/2024"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
