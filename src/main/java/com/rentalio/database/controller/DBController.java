/*
 * Lazily builds, under the class lock, the one BookShelfDBManager with the application context.
 * Later getInstance calls ignore their context and return the same manager, so it outlives any
 * activity.
 */
package com.rentalio.database.controller;

import android.content.Context;

/**
 * Hands out the one bookshelf database manager of the process.
 */
public class DBController {
    private static DBController instance;
    private final BookShelfDBManager manager;

    private DBController(Context context) {
        manager = new BookShelfDBManager(context.getApplicationContext());
    }

    public static synchronized DBController getInstance(Context context) {
        if (instance == null) {
            instance = new DBController(context);
        }
        return instance;
    }

    public BookShelfDBManager getManager() {
        return manager;
    }
}
