package com.rentalio.commons;

import android.content.Context;

import com.rentalio.commons.Constants.SDKPreferences;
import com.rentalio.customui.playerTheme.ThemeUserSettingVo;

import hosting.HostUrls;

/**
 * A singleton for the SDK which holds all the information about the current
 * state of the SDK and shares it among the required classes.
 */
public class KitabooSDKModel {
    /**
     * Created by the first getInstance call and kept in a static field for the life of the
     * process.
     */
    private static KitabooSDKModel instance;

    private String roleName;
    private String storagePath;
    private long userId;
    private String userToken;
    private String authUserToken;
    private String clientId = "";
    private Context registeredContext;

    private String baseHostUrl;

    private String appName = "";
    private String appVr = "";

    private SDKPreferences preferences;
    /**
     * Static, so every getInstance result and KitabooSDK.setTheme share one theme value.
     */
    public static ThemeUserSettingVo themeUserSettingVo;


    private KitabooSDKModel() {
        // Tokens start as "", not null, so getUserToken falls back to stored preferences only
        // after setUserToken(null).
        this.userToken = "";
        this.authUserToken = "";
    }


    /**
     * @return a singleton instance of the KitabooSDKModel
     */
    public static KitabooSDKModel getInstance() {
        if (instance == null) {
            instance = new KitabooSDKModel();
        }
        return instance;
    }

    public static void setThemeUserSettingVo(ThemeUserSettingVo themeUserSettingVo) {
        KitabooSDKModel.themeUserSettingVo = themeUserSettingVo;
    }

    public void cancelPendingRequests(Object o) {

    }

    /**
     * Only validates the tag; a null tag is rejected.
     *
     * @param tag the tag of the requests to cancel.
     */
    public void cancelAll(Object tag) {
        // Only a null tag throws; any other tag returns with no effect.
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
    }

    /**
     * @return the current HostURL of the clientId for this session.
     */
    public String getBaseHostURL() {
        return baseHostUrl;
    }

    public String getAppVr() {
        return appVr;
    }

    public void setAppVr(String appVr) {
        this.appVr = appVr;
    }

    public ThemeUserSettingVo getThemeUserSettingVo() {
        return KitabooSDKModel.themeUserSettingVo;
    }

    /**
     * @return the clientID for this integration.
     */
    public String getClientID() {
        return clientId;
    }

    /**
     * @return the token, if any, used for authenticating user requests
     */
    public String getUserToken() {
        // Needs registerApplicationContext first, because preferences is null until then. A
        // missing stored token reads as "".
        if (userToken == null) {
            return preferences.getPreferences(SDKPreferences.PREFS_TOKEN);
        } else {
            return this.userToken;
        }
    }

    /**
     * @return the token, if any, used for authenticating user requests.
     */
    public String getAuthUserToken() {
        return this.authUserToken;
    }

    /**
     * @return the userId, if any, used for authenticating user requests.
     */
    public long getUserID() {
        try {
            // 0 means not set in memory, so the stored text is parsed instead. An absent key reads
            // as "" and parseLong throws. That exception is caught, as is a missing preferences
            // object, and both cases return 0.
            if (userId == 0) {
                return Long.parseLong(preferences.getPreferences(SDKPreferences.PREFS_ID));
            } else {
                return userId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * @return the context that was registered in the SDK model
     */
    public Context getRegisteredApplicaionContext() {
        return registeredContext;
    }

    /**
     * @return the common storage path that was set for storing the data
     */
    public String getStoragePath() {
        return storagePath;
    }

    /**
     * @return the current role name for users
     */
    public String getRoleName() {
        return roleName;
    }

    /**
     * @return application name
     */
    public String getAppName() {
        return appName;
    }


    /**
     * Used internally to set the current user token, if any.
     *
     * @param userToken a token for authenticating user requests.
     */
    public void setUserToken(String userToken) {
        this.userToken = userToken;
        // Throws if registerApplicationContext has not run. A null token is kept in memory, and
        // putString with null removes the stored key, so later reads return "".
        preferences.savePreferences(SDKPreferences.PREFS_TOKEN, userToken);
    }

    /**
     * Used internally to set the current auth user token, if any.
     *
     * @param authUserToken a token for authenticating user requests.
     */
    public void setAuthUserToken(String authUserToken) {
        this.authUserToken = authUserToken;
    }


    /**
     * Used internally to set the current clientID, if any. This property by
     * default will contain an empty string "".
     *
     * @param clientId a clientID used for all SDK requests.
     */
    public void setClientID(String clientId) {
        this.clientId = clientId;
    }

    /**
     * @param clientHostUrl URL provided in KitabooHostURL class
     * @param clientId      Client Id
     * @apiNote This is used for hosting urls like PROD and QC.
     */
    public void setHostDetails(KitabooHostUrl clientHostUrl, String clientId) {
        // SDK_QC_URL and SDK_UNITQC_URL both map to the QC host. Any other value, including null,
        // leaves baseHostUrl as it was, but clientId is still replaced.
        if (clientHostUrl == KitabooHostUrl.SDK_PROD_URL) {
            baseHostUrl = HostUrls.PROD_URL;

        } else if (clientHostUrl == KitabooHostUrl.SDK_QC_URL) {
            baseHostUrl = HostUrls.QC_URL;
        } else if (clientHostUrl == KitabooHostUrl.SDK_UNITQC_URL) {
            baseHostUrl = HostUrls.QC_URL;
        }
        this.clientId = clientId;


    }

    /**
     * Used internally to set the current role name for users
     *
     * @param roleName a role name for a user
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Used internally to configure common storage path
     *
     * @param storagePath value set
     */
    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    /**
     * used internally to set user id after getting from the server
     *
     * @param userId value
     */
    public void setUserID(long userId) {
        this.userId = userId;
        // Stored as decimal text: 42 becomes "42", which getUserID parses back. Needs
        // registerApplicationContext first.
        preferences.savePreferences(SDKPreferences.PREFS_ID, String.valueOf(userId));
    }

    /**
     * used internally to set application name
     *
     * @param appName value
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * register application context
     *
     * @param applicationContext
     */
    public void registerApplicationContext(Context applicationContext) {
        registeredContext = applicationContext;
        // SDKPreferences keeps its first instance, so a later context passed here does not create
        // a new preferences object.
        preferences = SDKPreferences.getInstance(registeredContext);
    }

    /**
     * Currently does nothing.
     */
    public void initializeRequestQueue() {


    }

}
