/*
 * Tests the task that refreshes the expiry dates of a user's books from the stub server. addUser
 * writes users, books and user-book mappings straight into SQLite, and runTask runs the task and
 * waits for its completion callback. The tests then count completions and read expiries back
 * through the manager, to check that each run completes exactly once and that unknown or
 * unreadable replies leave expiries as expected.
 */
package com.rentalio.kitaboocloud.kitaboosdkrenderer.sdkUtils;

import static com.rentalio.database.handler.BookShelfDBHandler.BOOKID;
import static com.rentalio.database.handler.BookShelfDBHandler.BOOKS_MAPPING_TABLE;
import static com.rentalio.database.handler.BookShelfDBHandler.BOOKS_TABLE;
import static com.rentalio.database.handler.BookShelfDBHandler.BOOK_EXPIRY_DATE;
import static com.rentalio.database.handler.BookShelfDBHandler.EBOOK_ID;
import static com.rentalio.database.handler.BookShelfDBHandler.IDENTITY_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.rentalio.commons.utils.Utils;
import com.rentalio.database.controller.BookShelfDBManager;
import com.rentalio.database.controller.DBController;
import com.rentalio.database.handler.BookShelfDBHandler;
import com.rentalio.kitaboocloud.StubScreenTest;
import com.rentalio.kitaboocloud.datamodel.UserVO;
import com.rentalio.kitaboocloud.interfaces.IBook;
import com.rentalio.service.response.FetchBookByIdResponse;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Extends StubScreenTest, so the stub server is running and the database singleton is fresh for
 * each test.
 */
public class BookUpdateAsyncTaskTest extends StubScreenTest {
    private BookShelfDBManager manager;
    /**
     * Gets one entry for each call of the task's completion listener, so a duplicate completion
     * shows up as a size above 1.
     */
    private final ArrayList<Boolean> completions = new ArrayList<>();

    @Before
    public void openDatabase() {
        manager = DBController.getInstance(app).getManager();
    }

    /**
     * A logged-out user stays in the table, which the multi-institute test relies on.
     */
    private void addUser(long id, boolean loggedIn, long... ebookIds) {
        UserVO user = new UserVO();
        user.setUserID(id);
        user.setUserServerID(id);
        user.setToken("token-reader");
        manager.insertUser(user);
        if (!loggedIn) {
            manager.logoutUserByID(id);
        }
        // Books are written directly, with BOOKID equal to EBOOK_ID and the placeholder expiry
        // "old", so a value that changes shows the task wrote it.
        SQLiteDatabase db = new BookShelfDBHandler(app).getWritableDatabase();
        for (long ebookId : ebookIds) {
            ContentValues book = new ContentValues();
            book.put(BOOKID, ebookId);
            book.put(EBOOK_ID, ebookId);
            book.put(BOOK_EXPIRY_DATE, "old");
            db.insert(BOOKS_TABLE, null, book);
            ContentValues mapping = new ContentValues();
            mapping.put(IDENTITY_ID, id);
            mapping.put(BOOKID, ebookId);
            db.insert(BOOKS_MAPPING_TABLE, null, mapping);
        }
        db.close();
    }

    private void runTask() throws InterruptedException {
        BookUpdateAsyncTask task = new BookUpdateAsyncTask(app);
        task.setAppUpdateListener(completions::add);
        task.execute();
        // Waits for the first completion only.
        await(() -> !completions.isEmpty());
        // A second completion would come from a late reply.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when the book is not mapped to that user.
     */
    private String expiryOf(long userId, long ebookId) {
        for (IBook book : manager.getAllBookIdsByUserId(userId)) {
            if (book.getEbookID() == ebookId) {
                return book.getExpiryDate();
            }
        }
        return null;
    }

    @Test
    public void knownBooksTakeTheServersExpiryAndUnknownOnesNA() throws Exception {
        // Book 5001 is known to the stub and 9999 is not, so one book gets a real date and the
        // other gets "NA".
        addUser(7, true, 5001, 9999);
        runTask();
        assertEquals(1, completions.size());
        assertEquals("2030-12-31 23:59:59", expiryOf(7, 5001));
        assertEquals("NA", expiryOf(7, 9999));
    }

    @Test
    public void lastReplyCompletesWhenItsBodyHoldsNoBookOrIsNotJson() throws Exception {
        addUser(7, true, 5001);
        BookUpdateAsyncTask task = new BookUpdateAsyncTask(app);
        task.setAppUpdateListener(completions::add);
        // noOfBooks is set to 2 by reflection, so the task behaves as if two replies are
        // outstanding. It completes only after the second one.
        Field noOfBooks = BookUpdateAsyncTask.class.getDeclaredField("noOfBooks");
        noOfBooks.setAccessible(true);
        noOfBooks.setInt(task, 2);
        // A reply with an empty bookList counts as one reply but changes no book.
        task.requestCompleted(new FetchBookByIdResponse("{\"bookList\":[]}"));
        assertTrue(completions.isEmpty());
        // Unparseable text still counts down, so completion fires, and 5001 keeps "old".
        task.requestCompleted(new FetchBookByIdResponse("not json"));
        assertEquals(1, completions.size());
        assertEquals("old", expiryOf(7, 5001));
    }

    @Test
    public void noBooksCompletesOnceFromPostExecute() throws Exception {
        // With no books there are no requests, so the single completion must come from
        // post-execute.
        addUser(7, true);
        runTask();
        assertEquals(1, completions.size());
    }

    @Test
    public void multiInstituteBuildUsesTheStoredUserId() throws Exception {
        addUser(7, true);
        addUser(8, false, 5002);
        // The stored preferences map server id 80 to user 8. That points the task at user 8, who
        // is logged out, instead of user 7, who is logged in, so 5002 gets the stub's date for
        // that book.
        Utils.insertSharedPrefernceLongValues(app, "ServerID", "serverIdKe", 80);
        Utils.insertSharedPrefernceLongValues(app, "ID", "80_IdKe", 8);
        runTask();
        assertEquals(1, completions.size());
        assertEquals("2026-06-30 23:59:59", expiryOf(8, 5002));
    }
}
