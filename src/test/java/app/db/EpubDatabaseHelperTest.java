package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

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
        SQLiteDatabase db = helper.getDatabase(1);
        assertFalse(db.isReadOnly());
        Set<String> tables = new HashSet<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("BOOK", "TOC", "Bookmark", "Overlay",
                "Resources", "Glossary", "Highlight", "PageTrackingTable", "Spine", "Search", "Pentool", "UGCData",
                "ANALYTICS", "UsersSettings", "dual", "Books", "BooksMapping", "Pseudonym", "ActivityScorm",
                "CFIDReadingTime", "CFIDDetails", "CFIDsDAverageTime")));

        try (Cursor c = helper.getDatabase(0).rawQuery("SELECT idx, rownum FROM dual ORDER BY idx", null)) {
            assertEquals(99, c.getCount());
            for (int i = 1; c.moveToNext(); i++) {
                assertEquals(i, c.getInt(0));
                assertEquals(String.format("%02d", i), c.getString(1));
            }
        }
        helper.close();
    }
}
