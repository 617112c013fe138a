/*
 * A process-wide holder for the signed-in user, a shared book list and settings read from the
 * user's data. The user is loaded lazily from the database on first use. After that it is replaced
 * by fillUserVOFromResponse and dropped by destroy, so the next read goes back to the database.
 * Settings are parsed again from the user's JSON on every request.
 */
package com.rentalio.kitaboocloud.controller;

import android.content.Context;

import com.rentalio.database.controller.DBController;
import com.rentalio.database.handler.BookShelfDBHandler;
import com.rentalio.kitaboocloud.datamodel.UserVO;
import com.rentalio.kitaboocloud.interfaces.IBook;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The signed-in user, their books and settings.
 */
public class UserController {
    /**
     * Created lazily by the synchronized getInstance and kept for the life of the process.
     */
    private static UserController instance;
    private final Context context;
    private UserVO userVO;
    private final BookManager bookManager = new BookManager();

    private UserController(Context context) {
        // The application context is kept, so the singleton holds on to no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized UserController getInstance(Context context) {
        if (instance == null) {
            instance = new UserController(context);
        }
        return instance;
    }

    /**
     * Never returns null. With no logged-in user, an empty UserVO is cached and returned until
     * fillUserVOFromResponse or destroy replaces or clears it.
     */
    public UserVO getUserVO() {
        if (userVO == null) {
            userVO = DBController.getInstance(context).getManager().getLogInUserVO();
            if (userVO == null) {
                userVO = new UserVO();
            }
        }
        return userVO;
    }

    /**
     * Only the cache changes; the database is not written.
     */
    public void fillUserVOFromResponse(UserVO vo) {
        userVO = vo;
    }

    public BookManager getBookManager() {
        return bookManager;
    }

    public UserSettings getUserSettings() {
        // A new UserSettings is built on every call from the current user's settings string.
        return new UserSettings(getUserVO().getSettingsData());
    }

    /**
     * Clears only the cache, so the next getUserVO reads the database again.
     */
    public void destroy() {
        userVO = null;
    }

    public static class BookManager {
        /**
         * Returned as is, so callers change the shared list directly.
         */
        private final ArrayList<IBook> bookCollection = new ArrayList<>();

        public ArrayList<IBook> getBookCollection() {
            return bookCollection;
        }
    }

    public static class UserSettings {
        private final String settingsData;

        UserSettings(String settingsData) {
            this.settingsData = settingsData;
        }

        // From the user's SettingsData JSON; false when the key is absent or the data unreadable.
        public boolean getIsAutoLogOffEnabled() {
            try {
                return new JSONObject(settingsData).optBoolean(BookShelfDBHandler.THEAM_READER_SETTING_AUTOLOGOFF_ENABLE);
            } catch (Exception e) {
                return false;
            }
        }
    }
}
