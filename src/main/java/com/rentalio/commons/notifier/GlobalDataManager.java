/*
 * An eagerly built singleton, created when the class loads, holding one account-type string that
 * each setAccountType call overwrites.
 */
package com.rentalio.commons.notifier;

/**
 * Process-wide SDK state: the signed-in account's role.
 */
public class GlobalDataManager {
    private static final GlobalDataManager INSTANCE = new GlobalDataManager();
    private String accountType;

    public static GlobalDataManager getInstance() {
        return INSTANCE;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
