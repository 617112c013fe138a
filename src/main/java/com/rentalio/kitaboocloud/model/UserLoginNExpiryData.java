/*
 * A plain bean of two millisecond values; both read 0 until they are set.
 */
package com.rentalio.kitaboocloud.model;

/**
 * The user's login and expiry times in ms.
 */
public class UserLoginNExpiryData {
    private long userLoginDate;
    private long userExpiryDate;

    public long getUserLoginDate() {
        return userLoginDate;
    }

    public void setUserLoginDate(long userLoginDate) {
        this.userLoginDate = userLoginDate;
    }

    public long getUserExpiryDate() {
        return userExpiryDate;
    }

    public void setUserExpiryDate(long userExpiryDate) {
        this.userExpiryDate = userExpiryDate;
    }
}
