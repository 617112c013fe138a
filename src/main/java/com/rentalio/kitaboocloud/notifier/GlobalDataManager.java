/*
 * Process-wide state shared by the screens, created eagerly when the class loads. NewLoginScreen
 * clears sessionExpired on each login, and BookShelfActivity fills cateList after a category
 * fetch. Several flags have only setters in this class.
 */
package com.rentalio.kitaboocloud.notifier;

import com.rentalio.kitaboocloud.datamodel.UserCategoryVO;

import java.util.ArrayList;

/**
 * Process-wide app state shared by the screens.
 */
public class GlobalDataManager {
    private static final GlobalDataManager INSTANCE = new GlobalDataManager();

    private boolean sessionExpired;
    private boolean multiInstitute;
    private boolean downloadAllClicked;
    private boolean webViewClosedAfterTokenReceived;
    /**
     * Final and never null; the same list is returned to every caller, who changes it in place.
     */
    private final ArrayList<Long> collectionbookdownloading = new ArrayList<>();
    /**
     * Null until the bookshelf sets it.
     */
    private ArrayList<UserCategoryVO> cateList;

    public static GlobalDataManager getInstance() {
        return INSTANCE;
    }

    public void setSessionExpired(boolean sessionExpired) {
        this.sessionExpired = sessionExpired;
    }

    public void setMultiInstitute(boolean multiInstitute) {
        this.multiInstitute = multiInstitute;
    }

    public void setDownloadAllClicked(boolean downloadAllClicked) {
        this.downloadAllClicked = downloadAllClicked;
    }

    public void setWebViewClosedAfterTokenReceived(boolean webViewClosedAfterTokenReceived) {
        this.webViewClosedAfterTokenReceived = webViewClosedAfterTokenReceived;
    }

    public ArrayList<Long> getCollectionbookdownloading() {
        return collectionbookdownloading;
    }

    public ArrayList<UserCategoryVO> getCateList() {
        return cateList;
    }

    public void setCateList(ArrayList<UserCategoryVO> cateList) {
        this.cateList = cateList;
    }
}
