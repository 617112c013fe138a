/*
 * Robolectric tests of SessionLimitActivity, the screen that lists a user's active device
 * sessions. Helpers build the screen with or without SessionUserLogin, wait until the device list
 * shows a given number of rows, reach the bookshelf database, and build ServiceException values
 * that carry one field error code. Each test either signs in through the login screen and follows
 * the started activities, or begins from a stored user via full(). It then clicks a row's sign-out
 * or the sign-out-all layout and checks the sessions left on the stub, the shared preferences, the
 * logged-in user in the database, and the toast or dialog shown. Error handling is driven by
 * calling requestErrorOccured directly with a chosen service type and code.
 */
package com.rentalio.kitaboocloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.database.controller.DBController;
import com.rentalio.database.controller.BookShelfDBManager;
import com.rentalio.kitaboo.cloudreader.LaunchActivity;
import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.kitaboo.constants.Constants.SERVICETYPES;
import com.rentalio.kitaboo.constants.utils.Utils;
import com.rentalio.kitaboocloud.Activities.SessionLimitActivity;
import com.rentalio.kitaboocloud.bookshelf_5_0.BookShelfActivity;
import com.rentalio.kitaboocloud.bookshelf_5_0.login.NewLoginScreen;
import com.rentalio.kitaboocloud.controller.UserController;
import com.rentalio.kitaboocloud.datamodel.UserVO;
import com.rentalio.services.exception.ServiceException;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The session-limit screen against the stub's sessions.
 */
public class SessionLimitScreenTest extends StubScreenTest {

    /**
     * setup() takes the screen through resume, so its first load of the device list has already
     * been started when this returns.
     */
    private SessionLimitActivity screen(boolean sessionUserLogin) {
        Intent intent = new Intent(app, SessionLimitActivity.class).putExtra("SessionUserLogin", sessionUserLogin);
        return Robolectric.buildActivity(SessionLimitActivity.class, intent).setup().get();
    }

    /**
     * The adapter is set asynchronously, so this waits until one exists with exactly count rows;
     * tests that need a reload instead compare adapter identity, because each reload installs a
     * new adapter.
     */
    private static RecyclerView listed(SessionLimitActivity screen, int count) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.ActiveDeviceRecycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * Goes through the DBController singleton on every call, so it always reads the manager that
     * is currently open.
     */
    private BookShelfDBManager db() {
        return DBController.getInstance(app).getManager();
    }

    /**
     * The details map holds one field name with one code, for example usertoken with 103, and the
     * outcomes below differ by that pair as well as by service type and HTTP code.
     */
    private static ServiceException error(SERVICETYPES type, int code, String field, int fieldCode) {
        return new ServiceException(type, code, "failed", Collections.singletonMap(field, fieldCode));
    }

    @Test
    public void listsTheStubsSessionsAndOfflineOnlyAToast() throws Exception {
        Utils.insertSharedPrefernceStringValues(app, "myPrefs", "locale", "de");
        full();
        RecyclerView list = listed(screen(true), 2);
        assertEquals("iPad Air", text(rows(list).get(0), R.id.deviceName));
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.GERMAN).format(new Date(1738368000000L)),
                text(rows(list).get(1), R.id.deviceLastActive));

        // With no active network the screen shows only the offline toast, and its list never
        // receives an adapter.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SessionLimitActivity offline = screen(true);
        assertEquals(app.getString(R.string.network_not_available_msg), ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) offline.findViewById(R.id.ActiveDeviceRecycler)).getAdapter());
    }

    @Test
    public void freeingASessionSignsInAgainSwitchesTheOnlyInstituteAndOpensTheBookshelf() throws Exception {
        // The first sign-in opens one session, and only its started activity is consumed; the
        // second sign-in by the same user reaches the session-limit screen, where freeing row 0
        // signs in again.
        started(signIn("reader@example.com", "reader123"));
        SessionLimitActivity screen = open(signIn("reader@example.com", "reader123"), SessionLimitActivity.class);
        rows(listed(screen, 2)).get(0).findViewById(R.id.deviceSignOut).performClick();

        Intent shelf = started(screen);
        assertEquals(BookShelfActivity.class.getName(), shelf.getComponent().getClassName());
        UserVO user = (UserVO) shelf.getSerializableExtra(Constants.FROM_CUSTUMER);
        // s-101-1 is gone; the second sign-in opened s-new-2.
        assertEquals("s-new-1,s-new-2", sessionsOnStub(user.getToken()));
        // The partner preferences are keyed by user id, here 101; with a single institute the
        // switch happens without the institute list, and the stored user must carry the same
        // partner id.
        assertEquals("P-NORTH", Utils.getSharedPreferenceStringValue(app, "partnerReferenceId", "101_partnerReferenceId_pref", ""));
        assertEquals("North Valley College", Utils.getSharedPreferenceStringValue(app, "partnerName", "101_partnerNameId", ""));
        assertEquals("P-NORTH", db().getLogInUserVO().getUserPartnerID());
        assertEquals(user.getToken(), db().getLogInUserVO().getToken());
        // Two categories must be stored for user 101 by the time the bookshelf is open.
        assertEquals(2, db().getCategories(101).size());
    }

    @Test
    public void severalInstitutesOpenTheListWhosePickSwitches() throws Exception {
        // This user has two institutes, so freeing row 1 opens InstituteListActivity with
        // isFromSignIn, and clicking the name at index 1 switches to that partner and opens the
        // bookshelf.
        SessionLimitActivity screen = open(signIn("full@example.com", "full123"), SessionLimitActivity.class);
        rows(listed(screen, 2)).get(1).findViewById(R.id.deviceSignOut).performClick();

        InstituteListActivity institutes = open(screen, InstituteListActivity.class);
        assertTrue(institutes.getIntent().getBooleanExtra("isFromSignIn", false));
        LinearLayout names = institutes.findViewById(R.id.instituteList);
        await(() -> names.getChildCount() == 2);
        assertEquals("West Hill Academy", text(names.getChildAt(1)));
        names.getChildAt(1).performClick();

        BookShelfActivity shelf = open(institutes, BookShelfActivity.class);
        // Keys now use user id 102; the token from UserController must match the stored one and
        // appear on the stub beside the session kept on row 0.
        assertEquals("P-WEST", Utils.getSharedPreferenceStringValue(app, "partnerReferenceId", "102_partnerReferenceId_pref", ""));
        assertEquals("West Hill Academy", Utils.getSharedPreferenceStringValue(app, "partnerName", "102_partnerNameId", ""));
        String token = UserController.getInstance(app).getUserVO().getToken();
        assertEquals(token, db().getLogInUserVO().getToken());
        assertEquals("s-102-1,s-new-1", sessionsOnStub(token));
        LinearLayout categories = shelf.findViewById(R.id.shelfCategories);
        await(() -> categories.getChildCount() == 2);
    }

    @Test
    public void fromTheBookshelfASignOutValidatesTheTokenAndReloadsTheList() throws Exception {
        // Opened from the bookshelf, the screen still carries a SessionUserLogin extra, but a
        // sign-out there reloads the list in place, shown by a new adapter with one row, and
        // starts no activity.
        full();
        BookShelfActivity shelf = Robolectric.buildActivity(BookShelfActivity.class).setup().get();
        shelf.findViewById(R.id.manageDevices).performClick();
        SessionLimitActivity screen = open(shelf, SessionLimitActivity.class);
        assertTrue(screen.getIntent().hasExtra("SessionUserLogin"));
        RecyclerView list = listed(screen, 2);
        RecyclerView.Adapter<?> first = list.getAdapter();
        rows(list).get(0).findViewById(R.id.deviceSignOut).performClick();

        await(() -> list.getAdapter() != first);
        assertEquals("Galaxy Tab", text(rows(list).get(0), R.id.deviceName));
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void signOutOfAllDevicesAsksFirstThenLogsOutToTheLoginScreen() throws Exception {
        full();
        SessionLimitActivity screen = screen(false);
        screen.findViewById(R.id.signoutlayout).performClick();
        // Cancelling with the negative button must leave both sessions on the stub and start
        // nothing; only the positive button deletes them all, clears the stored user, routes to
        // login and finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("s-102-1,s-102-2", sessionsOnStub("token-full"));
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.signoutlayout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.signout_all_multisession), shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(NewLoginScreen.class.getName(), started(screen).getComponent().getClassName());
        assertEquals("", sessionsOnStub("token-full"));
        assertNull(db().getLogInUserVO());
        assertTrue(screen.isFinishing());

        // With no session left the stub answers "Data Already Deleted": signed out all the same.
        full();
        screen = screen(false);
        screen.findViewById(R.id.signoutlayout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(NewLoginScreen.class.getName(), started(screen).getComponent().getClassName());
        assertNull(db().getLogInUserVO());

        screen = screen(false);
        // A sign-out-all failure without field details must show its own message text as the
        // toast.
        screen.requestErrorOccured(new ServiceException(SERVICETYPES.DELETE_ALL_SESSIONCODE_REQUEST, 500, "Busy", null));
        assertEquals("Busy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginErrorsToastAndReloadTheList() throws Exception {
        full();
        // The word preference holds the stored password; changing it makes the sign-in that
        // follows a freed session use a wrong password.
        Utils.insertSharedPrefernceStringValues(app, "myPrefs", "word", "changed");
        SessionLimitActivity screen = screen(true);
        RecyclerView list = listed(screen, 2);
        RecyclerView.Adapter<?> first = list.getAdapter();
        rows(list).get(0).findViewById(R.id.deviceSignOut).performClick();
        // The stored password is refused (code 101): its toast, and the list without the freed session.
        await(() -> list.getAdapter() != first && list.getAdapter().getItemCount() == 1);
        assertEquals("Invalid login credentials.", ShadowToast.getTextOfLatestToast());

        RecyclerView.Adapter<?> second = list.getAdapter();
        // Any other login error, here code 800 on identity, shows the generic text and also
        // reloads the list, seen as yet another new adapter.
        screen.requestErrorOccured(error(SERVICETYPES.LOGINREQUEST, 500, "identity", 800));
        assertEquals("Some thing went wrong", ShadowToast.getTextOfLatestToast());
        await(() -> list.getAdapter() != second);
    }

    @Test
    public void anExpiredTokenLogsOffWithAutoLogOffElseRefreshes() throws Exception {
        UserVO user = full();
        // With auto_logoff_enable true in the settings JSON, a 401 with usertoken code 103 shows
        // the session-expired alert; confirming it and idling the main looper clears the stored
        // user and starts LaunchActivity.
        user.setSettingsData("{\"auto_logoff_enable\":true}");
        SessionLimitActivity screen = screen(false);
        listed(screen, 2);
        screen.requestErrorOccured(error(SERVICETYPES.VALID_TOKE, 401, "usertoken", 103));
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.alert_session_expired), shadowOf(expired).getMessage().toString());
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(db().getLogInUserVO());
        assertEquals(LaunchActivity.class.getName(), started(screen).getComponent().getClassName());

        // Without auto log-off the token is refreshed, which retires it on the stub.
        user.setSettingsData(null);
        // The 401 with usertoken 103 comes from a different service type here, so the token
        // handling does not depend on which request failed.
        screen.requestErrorOccured(error(SERVICETYPES.FETCH_CATEGORY_REQUREST, 401, "usertoken", 103));
        await(() -> {
            try {
                return sessionsOnStub("token-full").equals("error {usertoken=103}");
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // No new alert may appear on this path: the latest dialog must still be the expired one
        // from the first half.
        assertSame(expired, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void instituteAndSwitchErrors() throws Exception {
        // Institute fetch and switch errors with field codes show the generic toast and no dialog;
        // ShadowToast.reset() clears the first toast so the second assertion sees a new one.
        full();
        SessionLimitActivity screen = screen(false);
        screen.requestErrorOccured(error(SERVICETYPES.FETCH_INSTITUTE_REQUEST, 500, "partner", 1));
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        screen.requestErrorOccured(error(SERVICETYPES.SWITCH_INSTITUTE_REQUEST, 400, "partnerReferenceId", 104));
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A 401 switch error without details is still treated as an expired session and shows the
        // alert.
        screen.requestErrorOccured(new ServiceException(SERVICETYPES.SWITCH_INSTITUTE_REQUEST, 401, "expired", null));
        assertEquals(app.getString(R.string.alert_session_expired),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
