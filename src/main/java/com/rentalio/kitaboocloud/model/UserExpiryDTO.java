/*
 * Wraps one UserLoginNExpiryData, which stays null until it is set.
 */
package com.rentalio.kitaboocloud.model;

/**
 * The content of UserExpiry.txt.
 */
public class UserExpiryDTO {
    private UserLoginNExpiryData loginNExpiryData;

    public UserLoginNExpiryData getLoginNExpiryData() {
        return loginNExpiryData;
    }

    public void setLoginNExpiryData(UserLoginNExpiryData loginNExpiryData) {
        this.loginNExpiryData = loginNExpiryData;
    }
}
