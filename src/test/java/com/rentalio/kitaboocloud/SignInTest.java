/*
 * Robolectric tests of the sign-in path, built on the same helpers as the session-limit tests. The
 * splash screen routes by whether a user is stored. A sign-in below the session limit fills the
 * preferences, the logged-in user and the bookshelf, and refreshes a book already in the database.
 * A sign-in at the limit hands over to SessionLimitActivity, while offline or wrong-password
 * attempts stay on the login screen with only a toast.
 */
package com.rentalio.kitaboocloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;

import com.rentalio.database.controller.DBController;
import com.rentalio.database.handler.BookShelfDBHandler;
import com.rentalio.kitaboocloud.Activities.SessionLimitActivity;
import com.rentalio.kitaboocloud.bookshelf_5_0.BookShelfActivity;
import com.rentalio.kitaboocloud.bookshelf_5_0.login.NewLoginScreen;
import com.rentalio.kitaboocloud.datamodel.UserVO;
import com.rentalio.kitaboocloud.notifier.GlobalDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Splash routing and sign-in, up to the bookshelf or the session-limit screen.
 */
public class SignInTest extends StubScreenTest {

    @Test
    public void splashOpensTheLoginWithoutAUserAndTheBookshelfWithOne() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(NewLoginScreen.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        full();
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(BookShelfActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void signInBelowTheLimitReachesTheBookshelfWithCategoriesAndBooks() throws Exception {
        // A book row and its mapping to identity 101 are written straight into the database before
        // sign-in, with an expiry the sign-in's update is expected to replace; closing the handle
        // leaves the app to open the database itself.
        SQLiteDatabase db = new BookShelfDBHandler(app).getWritableDatabase();
        ContentValues book = new ContentValues();
        book.put(BookShelfDBHandler.BOOKID, 1);
        book.put(BookShelfDBHandler.EBOOK_ID, 5001);
        book.put(BookShelfDBHandler.BOOK_TITLE, "The Quiet River");
        book.put(BookShelfDBHandler.BOOK_EXPIRY_DATE, "2020-01-01");
        db.insert(BookShelfDBHandler.BOOKS_TABLE, null, book);
        ContentValues mapping = new ContentValues();
        mapping.put(BookShelfDBHandler.IDENTITY_ID, 101);
        mapping.put(BookShelfDBHandler.BOOKID, 1);
        db.insert(BookShelfDBHandler.BOOKS_MAPPING_TABLE, null, mapping);
        db.close();

        NewLoginScreen login = signIn("reader@example.com", "reader123");
        BookShelfActivity shelf = open(login, BookShelfActivity.class);
        // The book stored with 2020-01-01 is listed again with the stub's date once the update ends.
        LinearLayout books = shelf.findViewById(R.id.shelfBooks);
        assertTrue(login.isFinishing());
        // The login screen keeps the identity and the password under myPrefs, and the stored user
        // carries id 101, the same password and "No Partner" as its partner id.
        assertEquals("reader@example.com", app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("identity_name", ""));
        assertEquals("reader123", app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("word", ""));
        UserVO stored = DBController.getInstance(app).getManager().getLogInUserVO();
        assertEquals(101, stored.getUserID());
        assertEquals("reader123", stored.getPassword());
        assertEquals("No Partner", stored.getUserPartnerID());

        assertEquals("Ada Reader", text(shelf.findViewById(R.id.shelfUserName)));
        LinearLayout categories = shelf.findViewById(R.id.shelfCategories);
        await(() -> categories.getChildCount() == 2);
        // Category labels carry their book count in parentheses, and the same two categories must
        // reach GlobalDataManager.
        assertEquals("Fiction (1)", text(categories.getChildAt(0)));
        assertEquals("Science (1)", text(categories.getChildAt(1)));
        assertEquals(2, GlobalDataManager.getInstance().getCateList().size());
        // The row text joins the title and the refreshed expiry, so this waits until the update
        // has replaced the value inserted above.
        await(() -> text(books.getChildAt(0)).equals("The Quiet River · expires 2030-12-31 23:59:59"));
    }

    @Test
    public void signInAtTheLimitHandsOverToTheSessionScreen() throws Exception {
        // At the limit the login starts SessionLimitActivity with both SessionUserLogin and
        // isFromSignIn set, having already stored user 102.
        Intent next = started(signIn("full@example.com", "full123"));
        assertEquals(SessionLimitActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("SessionUserLogin", false));
        assertTrue(next.getBooleanExtra("isFromSignIn", false));
        assertEquals(102, DBController.getInstance(app).getManager().getLogInUserVO().getUserID());
    }

    @Test
    public void offlineAndAWrongPasswordShowTheirMessages() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the first attempt gives only the offline toast; the network is
        // then restored as connected Wi-Fi before the retry with a wrong password.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NewLoginScreen login = signIn("reader@example.com", "reader123");
        assertEquals(app.getString(R.string.network_not_available_msg), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ((android.widget.EditText) login.findViewById(R.id.loginPassword)).setText("wrong");
        login.findViewById(R.id.signInButton).performClick();
        await(() -> "Invalid credentials".equals(ShadowToast.getTextOfLatestToast()));
        // A refused password must start no activity and leave no stored user.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(DBController.getInstance(app).getManager().getLogInUserVO());
    }
}
