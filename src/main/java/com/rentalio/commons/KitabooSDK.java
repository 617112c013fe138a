package com.rentalio.commons;

import android.app.Application;

import com.rentalio.commons.Constants.Constants;
import com.rentalio.customui.playerTheme.ThemeParser;
import com.rentalio.customui.playerTheme.ThemeUserSettingVo;
import com.rentalio.service.serviceconstant.ServiceConstant;

import java.io.File;

import logging.LogCallback;
import logging.SdkLogger;

/**
 * Entry point for configuring and initializing the SDK: application context,
 * client id, service urls, storage folders, theme and logging.
 */
public class KitabooSDK {
    /**
     * Kept so setTheme can pass the same client id back to the model.
     */
    static String mclientID;

    static ThemeUserSettingVo themeUserSettingVo;

    //Theme related
    static String themefilepath;
    static ThemeParser themeParser;
    static Application context;


    public static ThemeUserSettingVo getThemeUserSettingVo() {
        return themeUserSettingVo;
    }

    /**
     * Initializes the SDK with the application context and client id and sets the
     * book root path inside the application's data directory.
     *
     * @param clientID client id used for SDK requests.
     */

    public static void initializeSDK(Application applicationContext, String clientID) {
        // A null context is rejected before any static field is assigned, so a failed call leaves
        // earlier settings unchanged.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Context can not be null");
        } else {
            // themeParser and context are only assigned here. setTheme dereferences both, so it
            // must come after this call.
            themeParser = new ThemeParser();
            context = applicationContext;
            mclientID = clientID;
            if (clientID != null) {
                configureModel(applicationContext, clientID);
            }
            // Replaces the class-load value of ALLBOOKROOTPATH (".cloudreaderbooks/", a relative
            // path) with a path under the data directory. Call setRootFolder before this method: a
            // later folder name change is not copied into ALLBOOKROOTPATH.
            setProjectBookPath(ensureRootFolderPath());
        }
    }

    private static String ensureRootFolderPath() {
        // Example: with the default folder the result is <dataDir>/.cloudreaderbooks/, keeping the
        // folder name's trailing slash. A name from setRootFolder is appended as given. getDataDir
        // needs API level 24 or higher.
        File rootFolder = new File(context.getDataDir() + "/" + Constants.getROOTFOLDER());
        if (!rootFolder.exists()) {
            rootFolder.mkdirs();
        }
        return context.getDataDir() + "/" + Constants.getROOTFOLDER();
    }


    /**
     * Enables SDK internal logs and registers a log callback.
     *
     * @param isEnabled   not used; this overload always enables the internal logs.
     * @param callbackLog will be called with String messages for all logs verbosity.
     */
    public static void logEnable(boolean isEnabled, LogCallback callbackLog) {

        SdkLogger.getInstance().setEnabled(true);
        SdkLogger.getInstance().setLogCallback(callbackLog);
    }

    /**
     * Set flag to enable or disable SDK internal log
     *
     * @param isEnabled   <code>true</code> = enable library internal logs <code>false</code> = disable library
     *                    internal logs.
     */
    public static void logEnable(boolean isEnabled) {
        SdkLogger.getInstance().setEnabled(isEnabled);
    }

    public static void logDebug(String message) {
        SdkLogger.getInstance().log(message);
    }

    public static void setProjectBookPath(String projectPath) {
        // Overwrites what initializeSDK computed; a later initializeSDK call resets it again.
        Constants.ALLBOOKROOTPATH = projectPath;
    }

    /**
     * change your server path for diff server configuration
     *
     * @param serverPath
     */

    public static void setServiceUrl(String serverPath) {
        ServiceConstant.SERVICE_SERVER_ROOT = serverPath;
    }

    /**
     * change your microservice path for diff server configuration
     *
     * @param serverPath
     */

    public static void setServiceUrlMicroservices(String serverPath) {
        ServiceConstant.SERVICE_SERVER_ROOT_MICROSERVICE = serverPath;
    }

    /**
     * implementing theme to your application
     *
     * @param themePath
     */

    public static void setTheme(String themePath) {
        themefilepath = themePath;
        // The parsed theme is stored before configureModel so the model receives this theme, not
        // the previous one.
        themeUserSettingVo = themeParser.setDefaultThemeColor(context, themePath);
        // Also re-registers the context and resets the model's client id to the one given to
        // initializeSDK.
        configureModel(context, mclientID);
    }


    /**
     * To set your server for content service
     *
     * @param contentUrl
     */
    public static void setContentServiceUrl(String contentUrl) {
        ServiceConstant.SERVICE_AUTH_CONTENT_ROOT = contentUrl;
    }

    /**
     * To set your server for download service
     *
     * @param downloadUrl
     */
    public static void setDownloadUrlForOnline(String downloadUrl) {
        ServiceConstant.SERVICE_GET_MEDIA_URL_ROOT = downloadUrl;
    }

    /**
     * To set your folder name
     *
     * @param folderName
     */
    public static void setRootFolder(String folderName) {
        Constants.setRootFolder(folderName);
    }

    /**
     * Sets the application name and version kept by the SDK model.
     *
     * @param hostApp application name
     * @param app     application version
     */
    public static void setApplicationDetails(String hostApp, String app) {
        KitabooSDKModel.getInstance().setAppName(hostApp);
        KitabooSDKModel.getInstance().setAppVr(app);
    }


    private static void configureModel(Application applicationContext, String clientID) {
        KitabooSDKModel model = KitabooSDKModel.getInstance();
        // Registering the context creates the model's preferences object, which the token and user
        // id getters and setters need.
        model.registerApplicationContext(applicationContext);
        model.setClientID(clientID);
        KitabooSDKModel.setThemeUserSettingVo(themeUserSettingVo);
        model.initializeRequestQueue();
    }

}
