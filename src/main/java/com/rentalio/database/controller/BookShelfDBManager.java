package com.rentalio.database.controller;

import android.content.Context;

import com.rentalio.kitaboocloud.datamodel.UserCategoryVO;
import com.rentalio.kitaboocloud.datamodel.UserVO;
import com.rentalio.kitaboocloud.interfaces.IBook;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * PLACEHOLDER (issue 4): the queries over BookShelfDBHandler's database.
 */
public class BookShelfDBManager {
    private final Context context;

    BookShelfDBManager(Context context) {
        this.context = context;
    }

    public void initBookshelfDB(Context context) {
    }

    public void insertUser(com.rentalio.customui.datamodel.UserVO user) {
        throw new UnsupportedOperationException();
    }

    public void logInUserByID(long userId) {
        throw new UnsupportedOperationException();
    }

    public void logoutUserByID(long userServerId) {
        throw new UnsupportedOperationException();
    }

    public UserVO getLogInUserVO() {
        throw new UnsupportedOperationException();
    }

    public UserVO getUserByID(long userId) {
        throw new UnsupportedOperationException();
    }

    public ArrayList<UserVO> getUserPartnerDetailsList() {
        throw new UnsupportedOperationException();
    }

    public void updateUserPartnerID(String partnerId, long userServerId, String token) {
        throw new UnsupportedOperationException();
    }

    public void updateUserTokenByPartnerID(long userId, String token, String partnerId) {
        throw new UnsupportedOperationException();
    }

    public void insertCategories(ArrayList<UserCategoryVO> categories, long userId, String identityType) {
        throw new UnsupportedOperationException();
    }

    public ArrayList<UserCategoryVO> getCategories(long userId) {
        throw new UnsupportedOperationException();
    }

    public ArrayList<IBook> getAllBookIdsByUserId(long userId) {
        throw new UnsupportedOperationException();
    }

    public void updateBookExpiryDate(ArrayList<IBook> books) {
        throw new UnsupportedOperationException();
    }

    public HashMap<Integer, String> getFolioAndPageIDMapping(Context context, String sqlitePath) {
        throw new UnsupportedOperationException();
    }
}
