/*
 * Opens EpubDatabaseHelper on the Robolectric application to check the created schema, the rows of
 * the dual table, and how the upgrade path reacts to the preference that marks a database as
 * legacy.
 */
package app.db;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.rentalio.commons.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class EpubDatabaseHelperTest {
    @Test
    public void createsTablesAndDual() {
        EpubDatabaseHelper helper = new EpubDatabaseHelper(RuntimeEnvironment.getApplication());
        // The test relies on getDatabase(1) giving a writable handle, which the next assertion
        // checks.
        SQLiteDatabase db = helper.getDatabase(1);
        assertFalse(db.isReadOnly());
        Set<String> tables = new HashSet<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        // tables.toString() is the failure message, so a failing run lists the tables that do
        // exist.
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("BOOK", "TOC", "Bookmark", "Overlay",
                "Resources", "Glossary", "Highlight", "PageTrackingTable", "Spine", "Search", "Pentool", "UGCData",
                "ANALYTICS", "UsersSettings", "dual", "Books", "BooksMapping", "Pseudonym", "ActivityScorm",
                "CFIDReadingTime", "CFIDDetails", "CFIDsDAverageTime")));

        try (Cursor c = helper.getDatabase(0).rawQuery("SELECT idx, rownum FROM dual ORDER BY idx", null)) {
            // dual holds 99 rows with idx 1 to 99 and rownum as a two-digit zero-padded string, so
            // row 7 reads "07" and row 42 reads "42".
            assertEquals(99, c.getCount());
            for (int i = 1; c.moveToNext(); i++) {
                assertEquals(i, c.getInt(0));
                assertEquals(String.format("%02d", i), c.getString(1));
            }
        }
        helper.close();
    }

    @Test
    public void upgradeRenamesOnlyLegacyDatabasesAndRetriesAFailedOne() {
        Application app = RuntimeEnvironment.getApplication();
        // A database made by onCreate has the current schema, so its first upgrade renames nothing.
        setVersion(app, 58);
        new EpubDatabaseHelper(app).getDatabase(1).close();

        // A legacy database whose renames fail is rolled back and stays marked for the next start.
        Utils.insertSharedPreferenceBooleanValue(app, "epubreader_db_updated", true);
        // Stamped again so that the next open also starts its upgrade from 58.
        setVersion(app, 58);
        try {
            new EpubDatabaseHelper(app).getDatabase(1);
            // fail throws AssertionError, which the SQLiteException catch doesn't swallow, so an
            // open that succeeds still fails the test.
            fail("the legacy renames should fail on the current schema");
        } catch (SQLiteException expected) {
        }
        assertTrue(Utils.getSharedPreferenceBooleanValue(app, "epubreader_db_updated", false));
    }

    private static void setVersion(Application app, int version) {
        EpubDatabaseHelper helper = new EpubDatabaseHelper(app);
        helper.getDatabase(1).setVersion(version);
        helper.close();
    }
}
