/*
 * Exercises BookShelfDBManager through a fresh DBController for each test: table creation, storing
 * and switching the logged-in user, the legacy-rename upgrade, per-user categories and book
 * expiry, and reading a folio map from a book's own SQLite file. Users are built through
 * WebViewUserTokenResponse with fixed names, role and client ID, and book rows are written raw
 * through BookShelfDBHandler before the manager reads them.
 */
package com.rentalio.database.controller;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.rentalio.commons.utils.Utils;

import com.rentalio.database.handler.BookShelfDBHandler;
import com.rentalio.kitaboocloud.datamodel.UserBookVO;
import com.rentalio.kitaboocloud.datamodel.UserCategoryVO;
import com.rentalio.kitaboocloud.datamodel.UserVO;
import com.rentalio.kitaboocloud.interfaces.IBook;
import com.rentalio.services.kitaboo.response.WebViewUserTokenResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static com.rentalio.database.handler.BookShelfDBHandler.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BookShelfDBManagerTest {
    private Application app;
    private BookShelfDBManager manager;

    @Before
    public void setUp() throws Exception {
        // DBController is a process singleton: drop the one an earlier test opened on its own files.
        Field f = DBController.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        app = RuntimeEnvironment.getApplication();
        manager = DBController.getInstance(app).getManager();
        manager.initBookshelfDB(app);
    }

    /**
     * id is the user ID, serverId a server ID that several users can share, partner the partner ID
     * and token the user token. No password is set, which is why the stored password reads back
     * empty.
     */
    private static UserVO user(long id, long serverId, String partner, String token) {
        WebViewUserTokenResponse r = new WebViewUserTokenResponse();
        r.setUserId(id);
        r.setFirstName("Ana");
        r.setLastName("Ray");
        r.setIdentityName("ana");
        r.setRoleName("LEARNER");
        r.setClientID("c1");
        r.setUserToken(token);
        UserVO vo = r.getUserVoFromResponse();
        vo.setUserServerID(serverId);
        vo.setUserPartnerID(partner);
        return vo;
    }

    @Test
    public void schemaAndUserRows() {
        Set<String> tables = new HashSet<>();
        // The cursor closes first and the handler after it; try-with-resources requires
        // BookShelfDBHandler to be AutoCloseable.
        try (BookShelfDBHandler handler = new BookShelfDBHandler(app);
             Cursor c = handler.getReadableDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        assertTrue(tables.containsAll(Arrays.asList(BOOKS_TABLE, IDNENTITY_TABLE, CATEGORIES_TABLE,
                SUB_CATEGORIES_TABLE, CATEGORIES_AND_BOOKS_MAPPING_TABLE, BOOKS_MAPPING_TABLE, SETTING_TABLE,
                BOOKMARK_TABLE, HIGHTLIGHT_TABLE, PENTOOL_TABLE, PAGE_TRACKING_TABLE, ACTIVITY_INPUT_TABLE,
                SCORM_ACTIVITY_TABLE, JWTOKEN_DETAILS_TABLE, BOOKPACKAGE_HASING_TABLE,
                BOOKID_COLLECTION_CBM_ID_MAPPING_TABLE, LAST_VISITED_CFI_TABLE, PUSH_NOTIFICATION_MSG_TABLE,
                PARTNER_MAPPING_TABLE)));
        Set<String> pentoolColumns = new HashSet<>();
        try (BookShelfDBHandler handler = new BookShelfDBHandler(app);
             Cursor c = handler.getReadableDatabase().rawQuery("PRAGMA table_info(" + PENTOOL_TABLE + ")", null)) {
            while (c.moveToNext()) pentoolColumns.add(c.getString(1));
        }
        assertTrue(pentoolColumns.toString(), pentoolColumns.contains(PROTRACTOR_PATH_ARRAY));

        assertNull(manager.getLogInUserVO());
        manager.insertUser(user(5, 50, "No Partner", "t0"));
        // Inserting user 5 again replaces the row: the token reads back as t1, and the partner
        // list below counts three users, not four.
        manager.insertUser(user(5, 50, "No Partner", "t1"));
        UserVO u = manager.getLogInUserVO();
        assertEquals(5, u.getUserID());
        assertEquals(50, u.getUserServerID());
        assertEquals("Ana", u.getFirstName());
        assertEquals("Ray", u.getLastName());
        assertEquals("ana", u.getUserName());
        assertEquals("", u.getPassword());
        assertEquals("LEARNER", u.getRoleName());
        assertEquals("c1", u.getClientID());
        assertEquals("t1", u.getToken());
        assertEquals("No Partner", u.getUserPartnerID());

        manager.insertUser(user(6, 50, "P1", "t2"));
        manager.insertUser(user(7, 70, "No Partner", "t7"));
        assertEquals(3, manager.getUserPartnerDetailsList().size());
        // logoutUserByID takes a server ID: 50 logs out users 5 and 6 together, which leaves user
        // 7 logged in.
        manager.logoutUserByID(50);
        assertEquals(7, manager.getLogInUserVO().getUserID());
        manager.logoutUserByID(70);
        assertNull(manager.getLogInUserVO());
        // logInUserByID, by contrast, takes a user ID.
        manager.logInUserByID(6);
        assertEquals(6, manager.getLogInUserVO().getUserID());

        // By the assertions below this reaches both rows of server 50: user 5 ends with partner P2
        // and user 6 with token t3, and the later P1 update for user 6 leaves t3 unchanged.
        manager.updateUserPartnerID("P2", 50, "t3");
        manager.updateUserTokenByPartnerID(5, "t4", "P2");
        manager.updateUserTokenByPartnerID(6, "t5", "P1");
        assertEquals("P2", manager.getUserByID(5).getUserPartnerID());
        assertEquals("t4", manager.getUserByID(5).getToken());
        assertEquals("t3", manager.getUserByID(6).getToken());
        assertEquals("No Partner", manager.getUserByID(7).getUserPartnerID());
        assertEquals("t7", manager.getUserByID(7).getToken());
        // An unknown user ID yields null rather than an empty object.
        assertNull(manager.getUserByID(8));
    }

    @Test
    public void upgradeRenamesOnlyLegacyDatabasesAndRetriesAFailedOne() {
        // The database setUp made has the current schema, so its first upgrade renames nothing.
        setVersion(79);
        new BookShelfDBHandler(app).getWritableDatabase().close();

        // A legacy database whose renames fail is rolled back and stays marked for the next start.
        Utils.insertSharedPreferenceBooleanValue(app, "app_kitaboo_db_updated", true);
        // Stamped again so that the failing open also starts from 79.
        setVersion(79);
        try {
            new BookShelfDBHandler(app).getWritableDatabase();
            // fail's AssertionError is not an SQLiteException, so it escapes the catch.
            fail("the legacy renames should fail on the current schema");
        } catch (SQLiteException expected) {
        }
        assertTrue(Utils.getSharedPreferenceBooleanValue(app, "app_kitaboo_db_updated", false));
    }

    private void setVersion(int version) {
        try (BookShelfDBHandler handler = new BookShelfDBHandler(app)) {
            handler.getWritableDatabase().setVersion(version);
        }
    }

    @Test
    public void categoriesAndBookExpiry() {
        manager.insertCategories(new ArrayList<>(Arrays.asList(new UserCategoryVO("A", 1, "a.png"))), 5, "");
        // This second insert for user 5 replaces A with B and C in insertion order, while user 6's
        // D is untouched, so replacement is per user.
        manager.insertCategories(new ArrayList<>(Arrays.asList(new UserCategoryVO("B", 2, "b.png"),
                new UserCategoryVO("C", 3, "c.png"))), 5, "");
        manager.insertCategories(new ArrayList<>(Arrays.asList(new UserCategoryVO("D", 4, "d.png"))), 6, "");
        ArrayList<UserCategoryVO> cats = manager.getCategories(5);
        assertEquals(2, cats.size());
        assertEquals("B", cats.get(0).getCategoryName());
        assertEquals(2, cats.get(0).getNoOfBooks());
        assertEquals("b.png", cats.get(0).getCategoryImage());
        assertEquals("C", cats.get(1).getCategoryName());
        assertEquals("D", manager.getCategories(6).get(0).getCategoryName());

        BookShelfDBHandler handler = new BookShelfDBHandler(app);
        SQLiteDatabase db = handler.getWritableDatabase();
        // Writes two books straight to the tables: IDs 1 and 2, ebook IDs 100 and 200, expiry
        // "old"; book 1 maps to identity 5 and book 2 to identity 6.
        for (int i = 1; i <= 2; i++) {
            ContentValues book = new ContentValues();
            book.put(BOOKID, i);
            book.put(EBOOK_ID, i * 100);
            book.put(BOOK_TITLE, "T" + i);
            book.put(BOOK_EXPIRY_DATE, "old");
            db.insert(BOOKS_TABLE, null, book);
            ContentValues map = new ContentValues();
            map.put(IDENTITY_ID, 4 + i);
            map.put(BOOKID, i);
            db.insert(BOOKS_MAPPING_TABLE, null, map);
        }
        handler.close();
        UserBookVO update = new UserBookVO();
        update.setEbookID(100);
        update.setExpiryDate("2030-01-01");
        // The update is keyed by ebook ID 100, so only book 1 changes and user 6's book 2 keeps
        // "old".
        manager.updateBookExpiryDate(new ArrayList<IBook>(Arrays.asList(update)));

        ArrayList<IBook> books = manager.getAllBookIdsByUserId(5);
        assertEquals(1, books.size());
        assertEquals(100, books.get(0).getEbookID());
        assertEquals("T1", books.get(0).getTitle());
        assertEquals("2030-01-01", books.get(0).getExpiryDate());
        assertEquals("old", manager.getAllBookIdsByUserId(6).get(0).getExpiryDate());
        // User 7 has no mapping row, so the result is an empty list, not null.
        assertTrue(manager.getAllBookIdsByUserId(7).isEmpty());
    }

    @Test
    public void folioMappingFromBookSqlite() {
        File file = new File(app.getFilesDir(), "xml.sqlite");
        // Builds the book file that the manager reads: a Page table mapping pageID 3 to folio iii,
        // closed before the read.
        try (SQLiteDatabase book = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            book.execSQL("CREATE TABLE Page (pageID integer, folioID text)");
            book.execSQL("INSERT INTO Page VALUES (3, 'iii')");
        }
        // get(3) boxes to Integer, so the lookup hits only if the map's keys are Integer.
        assertEquals("iii", manager.getFolioAndPageIDMapping(app, file.getPath()).get(3));
        // A path with no file gives an empty map instead of an exception.
        assertTrue(manager.getFolioAndPageIDMapping(app, file.getPath() + ".missing").isEmpty());
    }
}
