/*
 * Robolectric tests of app start-up. They check that the Application has already pushed its string
 * resources, book root folder, theme settings and a GOT_TIME flag into the SDK singletons before
 * any test code runs. They check that LaunchActivity either forwards to the login or splash screen
 * or only finishes, depending on its intent. They also check that its lifecycle applies the stored
 * locale, creates the bookshelf database and clears download notifications, and that the
 * server-time alarm stores a time only while the activity is resumed. Static state such as
 * ServiceConstant.SERVICE_SERVER_ROOT and the DBController singleton outlives a single test, so
 * tests that depend on it set or reset it first.
 */
package com.rentalio.kitaboo.cloudreader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.rentalio.bookreader.views.audiobook.theme.AudioVideoBookThemeController;
import com.rentalio.commons.KitabooSDK;
import com.rentalio.commons.KitabooSDKModel;
import com.rentalio.commons.utils.Utils;
import com.rentalio.database.controller.DBController;
import com.rentalio.database.handler.BookShelfDBHandler;
import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.kitaboocloud.SplashScreenActivity;
import com.rentalio.kitaboocloud.bookshelf_5_0.login.NewLoginScreen;
import com.rentalio.kitaboocloud.download.controller.DownloadController;
import com.rentalio.kitaboocloud.sdkreadertheme.InsightReaderThemeController;
import com.rentalio.service.serviceconstant.ServiceConstant;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Robolectric creates the application under test before each test method, so its onCreate has
     * run by the time the assertions below read SDK state.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void applicationConfiguresSdkFromResources() {
        assertEquals(app.getString(R.string.server_pointing), ServiceConstant.SERVICE_SERVER_ROOT);
        assertEquals(app.getString(R.string.content_server_pointing), ServiceConstant.SERVICE_AUTH_CONTENT_ROOT);
        assertEquals(app.getString(R.string.download_server_pointing), ServiceConstant.SERVICE_GET_MEDIA_URL_ROOT);
        KitabooSDKModel model = KitabooSDKModel.getInstance();
        assertEquals(app.getString(R.string.clientid), model.getClientID());
        assertEquals(app.getString(R.string.app_name), model.getAppName());
        // The book root is the data directory joined to ROOTFOLDER by a single slash, and the next
        // assertion requires the folder to exist on disk, not only the constant to be set.
        assertEquals(app.getDataDir() + "/" + Constants.ROOTFOLDER, Constants.ALLBOOKROOTPATH);
        assertTrue(new File(Constants.ALLBOOKROOTPATH).isDirectory());
        // assertSame, not assertEquals: the SDK and the model must hold the very same settings
        // object, so a change made through one is seen through the other.
        assertSame(KitabooSDK.getThemeUserSettingVo(), model.getThemeUserSettingVo());
        assertEquals("#1565C0", KitabooSDK.getThemeUserSettingVo().getTheme().optJSONObject("reader").optString("toolbar_background"));
        // The reader theme controller must report the same toolbar colour as the SDK settings,
        // while the audio/video controller is read from its own player section.
        assertEquals("#1565C0", InsightReaderThemeController.getInstance(app).getReaderTheme().optJSONObject("reader").optString("toolbar_background"));
        assertEquals("#212121", AudioVideoBookThemeController.getInstance(app).getAudioVideoBookTheme().optJSONObject("player").optString("background"));
        // False is the default when the key is missing, so the test fails unless start-up actually
        // wrote true.
        assertTrue(Utils.getSharedPreferenceBooleanValue(app, "GOT_TIME", false));
    }

    @Test
    public void launchRoutesByIntent() {
        LaunchActivity expired = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(app, LaunchActivity.class).putExtra("isSessionExpired", true)).create().get();
        Intent login = shadowOf(expired).getNextStartedActivity();
        assertEquals(NewLoginScreen.class.getName(), login.getComponent().getClassName());
        // Masking with the three expected bits tolerates any other flags on the login intent but
        // requires all of NEW_TASK, CLEAR_TASK and CLEAR_TOP.
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(clear, login.getFlags() & clear);
        assertTrue(expired.isFinishing());

        ActivityController<LaunchActivity> retap = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LaunchActivity.class));
        // The task-root flag is set between build and create, so onCreate already sees the
        // activity as not being the task root and finishes without starting anything.
        shadowOf(retap.get()).setIsTaskRoot(false);
        retap.create();
        assertNull(shadowOf(retap.get()).getNextStartedActivity());
        assertTrue(retap.get().isFinishing());

        // The deep link must reach the splash screen unchanged, as an ACTION_VIEW intent whose
        // data equals this Uri.
        Uri link = Uri.parse("cloudreader://book/42");
        LaunchActivity deep = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(app, LaunchActivity.class).setData(link)).create().get();
        Intent splash = shadowOf(deep).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, splash.getAction());
        assertEquals(link, splash.getData());
    }

    @Test
    public void lifecycleAppliesLocaleAndClearsNotifications() {
        // DBController is a process singleton: drop the one an earlier test opened on its own files.
        ReflectionHelpers.setStaticField(DBController.class, "instance", null);
        // The stored zh_TW preference must become Locale.TRADITIONAL_CHINESE once setup() has
        // taken the activity through create, start and resume.
        Utils.insertSharedPrefernceStringValues(app, "myPrefs", "locale", "zh_TW");
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Launching must create the bookshelf database file, which depends on the fresh
        // DBController left by the reset above.
        assertTrue(app.getDatabasePath(BookShelfDBHandler.DATABASE_NAME).exists());
        assertEquals(Locale.TRADITIONAL_CHINESE, app.getResources().getConfiguration().locale);

        // An empty locale preference makes the next resume fall back to English and write "en"
        // back, so a pause/resume cycle alone re-applies the locale.
        Utils.insertSharedPrefernceStringValues(app, "myPrefs", "locale", "");
        controller.pause().resume();
        assertEquals(new Locale("en"), app.getResources().getConfiguration().locale);
        assertEquals("en", Utils.getSharedPreferenceStringValue(app, "myPrefs", "locale", null));

        // One notification with id 7 is posted through the download manager's NotificationManager;
        // taking the activity through destroy must cancel it, leaving zero.
        NotificationManager notifications = DownloadController.getInstance(app).getDownloadManager().getNotificationManager();
        notifications.notify(7, new Notification.Builder(app, "downloads").setSmallIcon(android.R.drawable.stat_sys_download).build());
        assertEquals(1, shadowOf(notifications).size());
        controller.pause().stop().destroy();
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void alarmReachesTimeReceiverWhichStoresServerTime() throws Exception {
        AtomicReference<String> sentDate = new AtomicReference<>();
        AtomicInteger requests = new AtomicInteger();
        // Port 0 asks the OS for a free port, which is read back from getAddress() when the root
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            // The header is read after sendResponseHeaders, once the JDK server has added Date to
            // the response headers.
            sentDate.set(exchange.getResponseHeaders().getFirst("Date"));
            exchange.close();
        });
        server.start();
        try {
            // The static root is overwritten before the activity starts, so the receiver's request
            // reaches this server.
            ServiceConstant.SERVICE_SERVER_ROOT = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
            AlarmManager alarms = app.getSystemService(AlarmManager.class);

            // An alarm fired while the activity is paused must leave the preference at its default
            // of 0, meaning no time stored.
            controller.pause();
            shadowOf(alarms).getNextScheduledAlarm().operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, Utils.getSharedPreferenceLongValue(app, "kitabooSDKPreference", "ONLINE_LOCAL_TIME", 0));

            controller.resume();
            // After resume the alarm fires again, and the stored value appears asynchronously, so
            // the loop polls every 25 ms for up to 200 tries, about five seconds, until it is
            // non-zero.
            shadowOf(alarms).getNextScheduledAlarm().operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            long stored = 0;
            for (int i = 0; i < 200 && stored == 0; i++) {
                Thread.sleep(25);
                stored = Utils.getSharedPreferenceLongValue(app, "kitabooSDKPreference", "ONLINE_LOCAL_TIME", 0);
            }
            // The stored value must equal the Date header parsed as RFC 1123 and converted to
            // epoch millis, and exactly one request proves the paused delivery made no call.
            assertEquals(ZonedDateTime.parse(sentDate.get(), DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli(), stored);
            assertEquals(1, requests.get());
        } finally {
            // stop(0) closes the server at once, even when an assertion above failed.
            server.stop(0);
        }
    }
}
