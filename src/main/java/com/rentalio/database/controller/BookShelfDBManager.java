/*
 * Maps users, categories and books between value objects and the bookshelf tables, through one
 * writable handle that every method gets from db(). Each user row has a login flag: insertUser and
 * logInUserByID set it by local id, logoutUserByID clears it by server id, and getLogInUserVO
 * returns the first flagged row. Each batch write runs in its own transaction, and
 * getFolioAndPageIDMapping reads a separate database for each book.
 */
package com.rentalio.database.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rentalio.database.handler.BookShelfDBHandler;
import com.rentalio.kitaboocloud.datamodel.UserBookVO;
import com.rentalio.kitaboocloud.datamodel.UserCategoryVO;
import com.rentalio.kitaboocloud.datamodel.UserVO;
import com.rentalio.kitaboocloud.interfaces.IBook;

import java.util.ArrayList;
import java.util.HashMap;

import static com.rentalio.database.handler.BookShelfDBHandler.*;

/**
 * The queries over BookShelfDBHandler's database. The database is opened once, on first use.
 */
public class BookShelfDBManager {
    private final Context context;
    private SQLiteDatabase db;

    /**
     * Package-private, so code outside this package reaches the manager through DBController,
     * which passes the application context.
     */
    BookShelfDBManager(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls open a single handle; after that, every query
     * reuses the cached one.
     */
    private synchronized SQLiteDatabase db() {
        if (db == null) {
            db = new BookShelfDBHandler(context).getWritableDatabase();
        }
        return db;
    }

    public void initBookshelfDB(Context context) {
        db();
    }

    public void insertUser(com.rentalio.customui.datamodel.UserVO user) {
        ContentValues values = new ContentValues();
        values.put(IDENTITY_ID, user.getUserID());
        values.put(SERVER_ID, user.getUserServerID());
        values.put(FIRST_IDENTITY, user.getFirstName());
        values.put(LAST_IDENTITY, user.getLastName());
        values.put(IDENTITY, user.getUserName());
        values.put(WORD, user.getPassword());
        values.put(ROLE, user.getRoleName());
        values.put(CLIENT_ID, user.getClientID());
        values.put(CLIENT_TOKE, user.getToken());
        // Each insert flags its user as logged in without clearing other rows, so several rows can
        // be flagged and getLogInUserVO returns whichever one the query yields first.
        values.put(IS_LOGEDIN, 1);
        values.put(SETTINGDATA, user.getSettingsData());
        values.put(IDENTITY_PARTNER_ID, user.getUserPartnerID());
        // With CONFLICT_REPLACE, a row that clashes on a unique or primary key is deleted and this
        // one is inserted, so any column not put above falls back to its default instead of
        // keeping its old value.
        db().insertWithOnConflict(IDNENTITY_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void logInUserByID(long userId) {
        setLogin(1, IDENTITY_ID, userId);
    }

    /**
     * Logout matches the server id while login matches the local id, so callers must pass the
     * right one; an id that matches no row changes nothing and reports nothing.
     */
    public void logoutUserByID(long userServerId) {
        setLogin(0, SERVER_ID, userServerId);
    }

    private void setLogin(int login, String column, long id) {
        ContentValues values = new ContentValues();
        values.put(IS_LOGEDIN, login);
        // Only the value is bound; the column name is concatenated, so it must be one of the
        // handler's column constants.
        db().update(IDNENTITY_TABLE, values, column + " = ?", new String[]{String.valueOf(id)});
    }

    public UserVO getLogInUserVO() {
        ArrayList<UserVO> users = users(IS_LOGEDIN + " = ?", "1");
        return users.isEmpty() ? null : users.get(0);
    }

    public UserVO getUserByID(long userId) {
        ArrayList<UserVO> users = users(IDENTITY_ID + " = ?", String.valueOf(userId));
        return users.isEmpty() ? null : users.get(0);
    }

    public ArrayList<UserVO> getUserPartnerDetailsList() {
        // users(null) binds null to selection and an empty array to args, so every identity row is
        // returned.
        return users(null);
    }

    private ArrayList<UserVO> users(String selection, String... args) {
        ArrayList<UserVO> users = new ArrayList<>();
        // A null projection returns all columns; getColumnIndexOrThrow throws
        // IllegalArgumentException if a column expected below is missing, and the cursor still
        // closes.
        try (Cursor c = db().query(IDNENTITY_TABLE, null, selection, args, null, null, null)) {
            while (c.moveToNext()) {
                UserVO user = new UserVO();
                user.setUserID(c.getLong(c.getColumnIndexOrThrow(IDENTITY_ID)));
                user.setUserServerID(c.getLong(c.getColumnIndexOrThrow(SERVER_ID)));
                user.setFirstName(c.getString(c.getColumnIndexOrThrow(FIRST_IDENTITY)));
                user.setLastName(c.getString(c.getColumnIndexOrThrow(LAST_IDENTITY)));
                user.setUserName(c.getString(c.getColumnIndexOrThrow(IDENTITY)));
                user.setUserPassword(c.getString(c.getColumnIndexOrThrow(WORD)));
                user.setRoleName(c.getString(c.getColumnIndexOrThrow(ROLE)));
                user.setClientID(c.getString(c.getColumnIndexOrThrow(CLIENT_ID)));
                user.setToken(c.getString(c.getColumnIndexOrThrow(CLIENT_TOKE)));
                user.setSettingsData(c.getString(c.getColumnIndexOrThrow(SETTINGDATA)));
                user.setUserPartnerID(c.getString(c.getColumnIndexOrThrow(IDENTITY_PARTNER_ID)));
                users.add(user);
            }
        }
        return users;
    }

    public void updateUserPartnerID(String partnerId, long userServerId, String token) {
        ContentValues values = new ContentValues();
        values.put(IDENTITY_PARTNER_ID, partnerId);
        values.put(CLIENT_TOKE, token);
        db().update(IDNENTITY_TABLE, values, SERVER_ID + " = ?", new String[]{String.valueOf(userServerId)});
    }

    public void updateUserTokenByPartnerID(long userId, String token, String partnerId) {
        ContentValues values = new ContentValues();
        values.put(CLIENT_TOKE, token);
        // Both the local id and the current partner id must match, so a token for one partner
        // never lands on a row that holds another.
        db().update(IDNENTITY_TABLE, values, IDENTITY_ID + " = ? AND " + IDENTITY_PARTNER_ID + " = ?",
                new String[]{String.valueOf(userId), partnerId});
    }

    public void insertCategories(ArrayList<UserCategoryVO> categories, long userId, String identityType) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            // This replaces rather than merges: the user's old categories are deleted first, so an
            // empty list clears them, and a throw before setTransactionSuccessful rolls the delete
            // back too.
            db.delete(CATEGORIES_TABLE, IDENTITY_ID + " = ?", new String[]{String.valueOf(userId)});
            for (UserCategoryVO category : categories) {
                ContentValues values = new ContentValues();
                values.put(CATEGORY_NAME, category.getCategoryName());
                values.put(IDENTITY_ID, userId);
                values.put(NUMBER_OF_BOOKS, category.getNoOfBooks());
                values.put(CATEGORY_IMAGE, category.getCategoryImage());
                values.put(IDENTITY_TYPE, identityType);
                db.insert(CATEGORIES_TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList<UserCategoryVO> getCategories(long userId) {
        ArrayList<UserCategoryVO> categories = new ArrayList<>();
        // Rows are sorted by CATEGORY_ID, and the three-column projection fixes the indexes 0, 1
        // and 2 read below.
        try (Cursor c = db().query(CATEGORIES_TABLE, new String[]{CATEGORY_NAME, NUMBER_OF_BOOKS, CATEGORY_IMAGE},
                IDENTITY_ID + " = ?", new String[]{String.valueOf(userId)}, null, null, CATEGORY_ID)) {
            while (c.moveToNext()) {
                categories.add(new UserCategoryVO(c.getString(0), c.getInt(1), c.getString(2)));
            }
        }
        return categories;
    }

    public ArrayList<IBook> getAllBookIdsByUserId(long userId) {
        ArrayList<IBook> books = new ArrayList<>();
        // An inner join, so mapping rows without a matching book are dropped and a book mapped
        // twice comes back twice; each result carries only the ebook id, title and expiry.
        String sql = "SELECT b." + EBOOK_ID + ", b." + BOOK_TITLE + ", b." + BOOK_EXPIRY_DATE
                + " FROM " + BOOKS_MAPPING_TABLE + " m JOIN " + BOOKS_TABLE + " b ON m." + BOOKID + " = b." + BOOKID
                + " WHERE m." + IDENTITY_ID + " = ?";
        try (Cursor c = db().rawQuery(sql, new String[]{String.valueOf(userId)})) {
            while (c.moveToNext()) {
                UserBookVO book = new UserBookVO();
                book.setEbookID(c.getLong(0));
                book.setTitle(c.getString(1));
                book.setExpiryDate(c.getString(2));
                books.add(book);
            }
        }
        return books;
    }

    public void updateBookExpiryDate(ArrayList<IBook> books) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (IBook book : books) {
                ContentValues values = new ContentValues();
                values.put(BOOK_EXPIRY_DATE, book.getExpiryDate());
                // Rows are matched on ebook id, and a book with no row is skipped silently; all
                // updates commit together or not at all.
                db.update(BOOKS_TABLE, values, EBOOK_ID + " = ?", new String[]{String.valueOf(book.getEbookID())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // pageID -> folioID from the Page table of a book's xml.sqlite; empty when it cannot be read.
    public HashMap<Integer, String> getFolioAndPageIDMapping(Context context, String sqlitePath) {
        HashMap<Integer, String> mapping = new HashMap<>();
        // Opens the book's own file read-only, apart from the shelf handle, and closes the cursor
        // and then the database; on any failure, the rows read before it are still returned.
        try (SQLiteDatabase book = SQLiteDatabase.openDatabase(sqlitePath, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = book.rawQuery("SELECT " + PAGE_ID + ", " + FOLIOID + " FROM Page", null)) {
            while (c.moveToNext()) {
                mapping.put(c.getInt(0), c.getString(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapping;
    }
}
