package com.rentalio.kitaboocloud.controller;

import android.content.Context;

import com.rentalio.kitaboocloud.datamodel.UserVO;
import com.rentalio.kitaboocloud.interfaces.IBook;

import java.util.ArrayList;

/**
 * PLACEHOLDER (issue 4): the signed-in user, their books and settings.
 */
public class UserController {
    private static UserController instance;
    private final Context context;
    private UserVO userVO;
    private final BookManager bookManager = new BookManager();

    private UserController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UserController getInstance(Context context) {
        if (instance == null) {
            instance = new UserController(context);
        }
        return instance;
    }

    public UserVO getUserVO() {
        if (userVO == null) {
            userVO = new UserVO();
        }
        return userVO;
    }

    public void fillUserVOFromResponse(UserVO vo) {
        userVO = vo;
    }

    public BookManager getBookManager() {
        return bookManager;
    }

    public UserSettings getUserSettings() {
        return new UserSettings();
    }

    public void destroy() {
        userVO = null;
    }

    public static class BookManager {
        private final ArrayList<IBook> bookCollection = new ArrayList<>();

        public ArrayList<IBook> getBookCollection() {
            return bookCollection;
        }
    }

    public static class UserSettings {
        public boolean getIsAutoLogOffEnabled() {
            return false;
        }
    }
}
