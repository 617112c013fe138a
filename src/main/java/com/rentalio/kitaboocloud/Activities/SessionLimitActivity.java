/*
 * Shows the user's active device sessions when a session limit is hit, and drives the sign-in
 * steps that follow once a slot is freed. onCreate requests the session list, and
 * requestCompleted, the single service callback, picks a branch by request type and starts the
 * next request. A deleted session leads either to a fresh login from stored credentials or to
 * token validation. Login then leads to an institute or category fetch, an optional institute
 * switch, a category fetch and finally the bookshelf. Fields such as partnerId, selectedPartnerId,
 * selectedPartnerName and userPartnerIdExist carry values between these asynchronous steps, so an
 * earlier response must set each one before a later response reads it.
 */
package com.rentalio.kitaboocloud.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.commons.notifier.GlobalDataManager;
import com.rentalio.database.controller.DBController;
import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.kitaboo.constants.ShelfUIConstants;
import com.rentalio.kitaboo.constants.dialog.DialogUtils;
import com.rentalio.kitaboo.constants.listener.OnDialogOkActionListner;
import com.rentalio.kitaboo.constants.listener.OnDialogYesNoActionListner;
import com.rentalio.kitaboo.constants.utils.Utils;
import com.rentalio.kitaboo.iconify.Typefaces;
import com.rentalio.kitaboocloud.InstituteListActivity;
import com.rentalio.kitaboocloud.R;
import com.rentalio.kitaboocloud.WebViewlogin;
import com.rentalio.kitaboocloud.adapters.ManageDeviceAdapter;
import com.rentalio.kitaboocloud.bookshelf_5_0.BookShelfActivity;
import com.rentalio.kitaboocloud.bookshelf_5_0.login.NewLoginScreen;
import com.rentalio.kitaboocloud.controller.UserController;
import com.rentalio.kitaboocloud.datamodel.UserCategoryVO;
import com.rentalio.kitaboocloud.datamodel.UserVO;
import com.rentalio.kitaboocloud.download.controller.DownloadController;
import com.rentalio.services.adapter.KitabooServiceAPI;
import com.rentalio.services.exception.ServiceException;
import com.rentalio.services.interfaces.IServiceResponse;
import com.rentalio.services.kitaboo.response.DeleteSessionServiceResponse;
import com.rentalio.services.kitaboo.response.FetchCategoryResponse;
import com.rentalio.services.kitaboo.response.FetchInstituteListResponse;
import com.rentalio.services.kitaboo.response.FetchSessionServiceResponse;
import com.rentalio.services.kitaboo.response.LoginResponse;
import com.rentalio.services.kitaboo.response.SwitchInstituteResponse;
import com.rentalio.services.listener.IServiceResponseListener;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

/**
 * Registers itself as the listener on every request it starts, so each result comes back through
 * requestCompleted or requestErrorOccured; it also handles clicks on the sign-out row.
 */
public class SessionLimitActivity extends Activity implements IServiceResponseListener, View.OnClickListener {

    RecyclerView recyclerView;
    /**
     * Assigned in onCreate right after setContentView; every service callback and dialog below
     * reads it, so nothing may use it before onCreate runs.
     */
    Context mContext;
    /**
     * Set only by setLocale; when neither locale flag is on it stays null and is passed to the
     * adapter that way.
     */
    Locale mLocale;
    LinearLayout signoutlayout;
    TextView tv_active;
    /**
     * Read from the launching intent, defaulting to false; after a session is deleted it chooses
     * between logging in again and validating the current token.
     */
    boolean SessionUserLogin;
    TextView mSignOutIcon;
    /**
     * Shared by both institute branches of requestCompleted, which each build a fresh intent into
     * it before starting the next screen.
     */
    Intent intent;
    /**
     * When true and the build has the multi-institute flag, a successful login fetches institutes
     * instead of going straight to categories.
     */
    boolean isFromSignIn;
    /**
     * Filled together with selectedPartnerName only when exactly one institute is returned; the
     * non-existing-partner branch of the switch response writes both to preferences.
     */
    String selectedPartnerId;
    String selectedPartnerName;
    /**
     * Written by the login branch from preferences and read by the institute branch when switching
     * to a saved partner; addUserPartnerToDatabase overwrites it.
     */
    private String partnerId;
    /**
     * Set to true only when a saved partner is switched to; it makes the switch response update
     * the stored token instead of inserting a new partner row, and nothing resets it.
     */
    boolean userPartnerIdExist = false;

    /**
     * Applies the stored locale, inflates the layout, picks the font, wires the list and the
     * sign-out row, then requests the session list; the list stays empty until
     * FETCHSESSIONCODE_REQUEST completes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the layout inflates with strings for the
        // chosen language.
        if (getResources().getBoolean(R.bool.is_nanoq_greenland)){
            setLocale(Utils.getSharedPreferenceStringValue(SessionLimitActivity.this,"myPrefs","locale",""));
        }
        if (getResources().getBoolean(R.bool.is_multi_lang_support)){
            setLocale(Utils.getSharedPreferenceStringValue(SessionLimitActivity.this,"myPrefs","locale",""));
        }
        setContentView(R.layout.session_limit_screen);
        mContext = this;

        // The stored code is read again because Urdu, Persian and the "dr" code are not covered by
        // the Arabic and Hebrew helpers but still need the right-to-left font.
        String localeCode = Utils.getSharedPreferenceStringValue(SessionLimitActivity.this, "myPrefs", "locale", "");
        Typeface typeface;
        if (Utils.isArabicLanguage(mContext) || Utils.isHebrewLanguage(mContext) || localeCode.equalsIgnoreCase("ur")  || localeCode.equalsIgnoreCase("dr") || localeCode.equalsIgnoreCase("fa")) {
            typeface = Typefaces.get(SessionLimitActivity.this, this.getResources().getString(R.string.arabic_kitaboo_bookshelf_font_file_name));
        } else {
            typeface = Typefaces.get(SessionLimitActivity.this, this.getResources().getString(R.string.kitaboo_bookshelf_font_file_name));
        }
        recyclerView = findViewById(R.id.ActiveDeviceRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        SessionUserLogin = getIntent().getBooleanExtra("SessionUserLogin", false);
        isFromSignIn = getIntent().getBooleanExtra("isFromSignIn",false);
        // The sign-out icon is drawn as text, so it only shows as a glyph once the bookshelf font
        // chosen above is applied.
        mSignOutIcon = findViewById(R.id.sinOutIcon);
        // Screen readers skip the icon glyph text.
        mSignOutIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        tv_active = findViewById(R.id.tv_active);
        mSignOutIcon.setTypeface(typeface);
        mSignOutIcon.setAllCaps(false);
        mSignOutIcon.setText(ShelfUIConstants.PROFILE_SIGNOUT_IC_TEXT);
        signoutlayout = findViewById(R.id.signoutlayout);
        Utils.setCustomRTLDirection(SessionLimitActivity.this, signoutlayout);
        signoutlayout.setOnClickListener(this);

        // In right-to-left languages the alert drawable goes on the right so it still comes before
        // the text in reading order.
        if (Utils.isArabicLanguage(SessionLimitActivity.this) || Utils.isHebrewLanguage(SessionLimitActivity.this)) {
            tv_active.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alert_icon,0);
        } else {
            tv_active.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alert_icon, 0, 0, 0);
        }

        // Without a connection only a toast appears and the list is not requested again until a
        // later branch does so, for example after a login failure.
        if (com.rentalio.kitaboocloud.utils.Utils.checkInternetConnection(mContext))
            KitabooServiceAPI.getObject().getServiceAdapter().callfetchSession(UserController.getInstance(SessionLimitActivity.this).getUserVO().getUserID(), UserController.getInstance(SessionLimitActivity.this).getUserVO().getToken(),SessionLimitActivity.this);
        else
            DialogUtils.displayToast(mContext, mContext.getResources().getString(R.string.network_not_available_msg), Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    /**
     * Maps "zh_TW" by hand because new Locale("zh_TW") would treat the whole string as a language
     * code; the result is written into the shared Resources configuration and saved back under the
     * same preference key it was read from.
     */
    public void setLocale(String localeCode) {

        if (localeCode.equals("zh_TW")){// for Taiwan Locale
            mLocale = Locale.TRADITIONAL_CHINESE;
        }else {
            mLocale = new Locale(localeCode);
        }
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = mLocale;
        res.updateConfiguration(conf, dm);
        Utils.insertSharedPrefernceStringValues(SessionLimitActivity.this,"myPrefs","locale",localeCode);
    }

    /**
     * A configuration change such as rotation can bring back the system locale, so the saved app
     * locale is applied again here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getBoolean(R.bool.is_nanoq_greenland)){
            setLocale(Utils.getSharedPreferenceStringValue(this, "myPrefs", "locale", ""));
        }
        if (getResources().getBoolean(R.bool.is_multi_lang_support)){
            setLocale(Utils.getSharedPreferenceStringValue(this, "myPrefs", "locale", ""));
        }
    }

    /**
     * Two separate if-chains test the request type: the first handles session fetch and delete
     * results, the second handles the login chain; each response type matches only one branch.
     */
    @Override
    public void requestCompleted(IServiceResponse mResponse) throws JSONException {
        if (mResponse.getResponseRequestType().equals(Constants.SERVICETYPES.FETCHSESSIONCODE_REQUEST)) {
            final FetchSessionServiceResponse sessionList = (FetchSessionServiceResponse) mResponse;
                // A new adapter is built on every fetch, so a refetch after token validation
                // replaces the whole list with the server's current sessions.
                ManageDeviceAdapter adapter = new ManageDeviceAdapter(SessionLimitActivity.this, sessionList.getSessionList(), mLocale);
                recyclerView.setAdapter(adapter);
        }
          else if (mResponse.getResponseRequestType().equals(Constants.SERVICETYPES.DELETESESSIONCODE_REQUEST)) {
            DeleteSessionServiceResponse sessionCodeResponse = (DeleteSessionServiceResponse) mResponse;
            // When the screen was opened during sign-in, freeing a session is followed by a login
            // with the identity_name and word values stored in preferences, and the login response
            // continues the flow.
            if (SessionUserLogin) {
                if (com.rentalio.kitaboocloud.utils.Utils.checkInternetConnection(mContext)) {
                    String identityName = Utils.getSharedPreferenceStringValue(mContext,"myPrefs","identity_name","");
                    String word = Utils.getSharedPreferenceStringValue(mContext,"myPrefs","word","");
                    KitabooServiceAPI.getObject().getServiceAdapter().login(identityName, word, SessionLimitActivity.this);
                } else {
                    DialogUtils.displayToast(mContext, mContext.getResources().getString(R.string.network_not_available_msg), Toast.LENGTH_SHORT, Gravity.CENTER);
                }

            }
            else {
                // An already signed-in user only has their token validated; the VALID_TOKE result
                // then refetches the session list.
                if (com.rentalio.kitaboocloud.utils.Utils.checkInternetConnection(mContext)) {
                    KitabooServiceAPI.getObject().getServiceAdapter().validateUserToken(UserController.getInstance(SessionLimitActivity.this).getUserVO().getToken(),SessionLimitActivity.this);
                } else {
                    DialogUtils.displayToast(mContext, mContext.getResources().getString(R.string.network_not_available_msg), Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }
        }
          else if (mResponse.getResponseRequestType().equals(Constants.SERVICETYPES.DELETE_ALL_SESSIONCODE_REQUEST)) {
          // A successful delete-all result signs the user out on this device as well.
          LogOutAll();
        }
        // After a valid token the list is fetched again so the removed device disappears from it.
        if (mResponse.getResponseRequestType().equals(Constants.SERVICETYPES.VALID_TOKE)) {
              KitabooServiceAPI.getObject().getServiceAdapter().callfetchSession(UserController.getInstance(SessionLimitActivity.this).getUserVO().getUserID(), UserController.getInstance(SessionLimitActivity.this).getUserVO().getToken(),SessionLimitActivity.this);
        } else if (mResponse.getResponseRequestType().equals(Constants.SERVICETYPES.LOGINREQUEST)) {
            LoginResponse mLoginResponse = (LoginResponse) mResponse;

            if (mLoginResponse.isSuccess()) {
                // The password is copied from the current UserVO, not from the login response, and
                // trimmed before being stored on the response.
                mLoginResponse.setPassword(UserController.getInstance(mContext).getUserVO().getPassword().trim());
                GlobalDataManager.getInstance().setAccountType(mLoginResponse.getRoleName());
                // The login time is saved with commit, which writes synchronously, before the same
                // value is set on the response and the user row is stored.
                long loginTime = System.currentTimeMillis();
                SharedPreferences appSharedPrefs = mContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
                prefsEditor.putLong("LOGIN_TIME", loginTime);
                prefsEditor.commit();
                com.rentalio.kitaboocloud.notifier.GlobalDataManager.getInstance().setSessionExpired(false);
                mLoginResponse.setLoginTime(loginTime);
                mLoginResponse.setUserServerID(mLoginResponse.getUserid());
                // The partner reference is keyed by the new login's user id; an empty value means
                // no institute has been saved for this user yet.
                partnerId = com.rentalio.epubreader.Utility.Utils.getSharedPreferenceStringValue(mContext, "partnerReferenceId", mLoginResponse.getUserid() + "_partnerReferenceId_pref", "");
                // Users with no saved partner get a fresh row tagged "No Partner", which
                // addUserPartnerToDatabase later looks for; users with a partner only have their
                // existing row marked as logged in.
                if (partnerId.isEmpty()) {
                    mLoginResponse.setUserPartnerID("No Partner");
                    DBController.getInstance(SessionLimitActivity.this).getManager().insertUser(mLoginResponse.getUserVoFromResponse());
                } else {
                    DBController.getInstance(SessionLimitActivity.this).getManager().logInUserByID(mLoginResponse.getUserid());
                }
                UserController.getInstance(SessionLimitActivity.this).fillUserVOFromResponse(mLoginResponse.getUserVoFromResponse());
                com.rentalio.commons.utils.Utils.insertSharedPrefernceLongValues(mContext, "Partner", UserController.getInstance(mContext).getUserVO().getUserID() + "_PartnerID", UserController.getInstance(mContext).getUserVO().getUserID());
                if (com.rentalio.kitaboocloud.utils.Utils.checkInternetConnection(mContext)) {
                    // Institutes are fetched only for a sign-in on a multi-institute build; any
                    // other successful login goes straight to categories with the new token.
                    if (isFromSignIn && mContext.getResources().getBoolean(R.bool.is_multi_institute)) {
                        KitabooServiceAPI.getObject().getServiceAdapter().callFetchInstitute(mLoginResponse.getToken(), SessionLimitActivity.this, 0);
                    } else {
                        KitabooServiceAPI.getObject().getServiceAdapter().fetchCategory(mLoginResponse.getToken(), SessionLimitActivity.this);
                    }
                } else {
                    DialogUtils.displayToast(mContext, mContext.getResources().getString(R.string.network_not_available_msg), Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }
        } else if (mResponse.getResponseRequestType().equals(Constants.SERVICETYPES.FETCH_INSTITUTE_REQUEST)) {
            FetchInstituteListResponse mFetchInstituteListResponse = (FetchInstituteListResponse) mResponse;
            // An empty partner name means no institute has been chosen for this server id, which
            // sends the flow to the institute selection cases below.
            String partnerIdPreference = com.rentalio.epubreader.Utility.Utils.getSharedPreferenceStringValue(mContext, "partnerName", UserController.getInstance(mContext).getUserVO().getUserServerID() + "_partnerNameId", "");
            long userId = 0;
            // Reads the stored local id for this server id, defaulting to 0; only when it is still
            // 0 is the current user id saved under that key, so an earlier mapping is never
            // overwritten.
            userId = com.rentalio.commons.utils.Utils.getSharedPreferenceLongValue(mContext, "ID", UserController.getInstance(mContext).getUserVO().getUserServerID() + "_IdKe", userId);
            com.rentalio.commons.utils.Utils.insertSharedPrefernceLongValues(mContext, "ServerID", "serverIdKe", UserController.getInstance(mContext).getUserVO().getUserServerID());
            if (userId == 0) {
                com.rentalio.commons.utils.Utils.insertSharedPrefernceLongValues(mContext, "ID", UserController.getInstance(mContext).getUserVO().getUserServerID() + "_IdKe", UserController.getInstance(mContext).getUserVO().getUserID());
            }
            // With a non-null list, the multi-institute flag and no saved partner name, exactly
            // one institute is picked automatically, while any other count, including zero, opens
            // the institute list screen.
            if (mFetchInstituteListResponse.getInstituteList() != null && mContext.getResources().getBoolean(R.bool.is_multi_institute) && TextUtils.isEmpty(partnerIdPreference)) {
                if (mFetchInstituteListResponse.getInstituteList().size() == 1) {
                    com.rentalio.epubreader.Utility.Utils.insertSharedPreferenceBooleanValue(mContext, UserController.getInstance(mContext).getUserVO().getUserID() + "_moreThenOneInstituteId", false);
                    // A single institute with an empty partner reference skips the switch and the
                    // category fetch and opens the bookshelf directly.
                    if (!mFetchInstituteListResponse.getInstituteList().get(0).getPartnerReferenceId().isEmpty()) {
                        selectedPartnerId = mFetchInstituteListResponse.getInstituteList().get(0).getPartnerReferenceId();
                        selectedPartnerName = mFetchInstituteListResponse.getInstituteList().get(0).getPartnerName();
                        KitabooServiceAPI.getObject().getServiceAdapter().callSwitchInstitute(UserController.getInstance(mContext).getUserVO().getToken(), SessionLimitActivity.this, mFetchInstituteListResponse.getInstituteList().get(0).getPartnerReferenceId());
                    } else {
                        com.rentalio.epubreader.Utility.Utils.insertSharedPreferenceBooleanValue(mContext, UserController.getInstance(mContext).getUserVO().getUserID() + "_moreThenOneInstituteId", false);
                        intent = new Intent(mContext, BookShelfActivity.class);
                        // The three flags clear the task, so Back from the next screen does not
                        // return here; finish also removes this activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivityForResult(intent, 1001);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        finish();
                    }
                } else {
                    // Two or more institutes (or none) mark the session as multi-institute for
                    // this user id before the choice screen opens, with isFromSignIn passed on.
                    com.rentalio.kitaboocloud.notifier.GlobalDataManager.getInstance().setMultiInstitute(true);
                    com.rentalio.epubreader.Utility.Utils.insertSharedPreferenceBooleanValue(mContext, UserController.getInstance(mContext).getUserVO().getUserID() + "_moreThenOneInstituteId", true);
                    intent = new Intent(mContext, InstituteListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("isFromSignIn", true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                }
            } else if (mFetchInstituteListResponse.getInstituteList() != null && !mFetchInstituteListResponse.getInstituteList().isEmpty()) {
                userPartnerIdExist = true;
                KitabooServiceAPI.getObject().getServiceAdapter().callSwitchInstitute(UserController.getInstance(mContext).getUserVO().getToken(), SessionLimitActivity.this, partnerId);
            } else {
                com.rentalio.kitaboocloud.notifier.GlobalDataManager.getInstance().setMultiInstitute(false);
                KitabooServiceAPI.getObject().getServiceAdapter().fetchCategory(UserController.getInstance(mContext).getUserVO().getToken(), SessionLimitActivity.this);
            }
        } else if (mResponse.getResponseRequestType().equals(Constants.SERVICETYPES.SWITCH_INSTITUTE_REQUEST)) {
            SwitchInstituteResponse mSwitchInstituteResponse = (SwitchInstituteResponse) mResponse;
            // For a saved partner only the token stored for that partner row is updated, and only
            // when a partner reference is still stored for the server id.
            if (userPartnerIdExist) {
                String successFullPartnerRefernceId = com.rentalio.epubreader.Utility.Utils.getSharedPreferenceStringValue(mContext, "partnerReferenceId", UserController.getInstance(mContext).getUserVO().getUserServerID() + "_partnerReferenceId_pref", "");
                if (!successFullPartnerRefernceId.equals("")) {
                    long id = 0;
                    id = com.rentalio.commons.utils.Utils.getSharedPreferenceLongValue(mContext, "ID", UserController.getInstance(mContext).getUserVO().getUserServerID() + "_IdKe", id);
                    DBController.getInstance(mContext).getManager().updateUserTokenByPartnerID(id, mSwitchInstituteResponse.getUserToken(), successFullPartnerRefernceId);
                }
            } else {
                // For a newly selected institute the switched token goes into the UserVO and the
                // database first; the partner id and name must be saved before
                // addUserPartnerToDatabase runs, because it reads the partner id back from the
                // same preference key.
                UserController.getInstance(mContext).getUserVO().setToken(mSwitchInstituteResponse.getUserToken());
                DBController.getInstance(mContext).getManager().insertUser(UserController.getInstance(mContext).getUserVO());
                com.rentalio.epubreader.Utility.Utils.insertSharedPrefernceStringValues(mContext, "partnerReferenceId", UserController.getInstance(mContext).getUserVO().getUserServerID() + "_partnerReferenceId_pref", selectedPartnerId);
                com.rentalio.epubreader.Utility.Utils.insertSharedPrefernceStringValues(mContext, "partnerName", UserController.getInstance(mContext).getUserVO().getUserServerID() + "_partnerNameId", selectedPartnerName);
                addUserPartnerToDatabase();
            }
            // Both branches continue with a category fetch using the token returned by the switch.
            KitabooServiceAPI.getObject().getServiceAdapter().fetchCategory(mSwitchInstituteResponse.getUserToken(), SessionLimitActivity.this);
        } else if (mResponse.getResponseRequestType().equals(Constants.SERVICETYPES.FETCH_CATEGORY_REQUREST)) {
            FetchCategoryResponse objFetchCategoryResponse = (FetchCategoryResponse) mResponse;
            // When the category response is not successful nothing further happens and the screen
            // stays open.
            if (objFetchCategoryResponse.isSuccess()) {
                ArrayList<UserCategoryVO> objCategoryList = objFetchCategoryResponse.getCategoryObjList();
                DBController.getInstance(getApplicationContext()).getManager().insertCategories(objCategoryList, UserController.getInstance(getApplicationContext()).getUserVO().getUserID(), "");
                // Categories are stored under the current user id before the bookshelf opens, so
                // the shelf reads them from the database.
                openBookShelf();
            }
        }
    }

    /**
     * Links the current UserVO to a partner row in the database, updating a "No Partner" row,
     * adopting a row already tied to this partner, or inserting a new row; if the partner list is
     * empty it changes nothing.
     */
    private void addUserPartnerToDatabase() {
        // nextInt(900) gives 0 to 899, so adding 100 gives 100 to 999 on top of the current time
        // in milliseconds; a draw of 357 yields millis plus 457.
        long newUserId = new SecureRandom().nextInt(900) + 100 + System.currentTimeMillis();
        partnerId = com.rentalio.epubreader.Utility.Utils.getSharedPreferenceStringValue(mContext, "partnerReferenceId", UserController.getInstance(mContext).getUserVO().getUserServerID() + "_partnerReferenceId_pref", "");
        ArrayList<UserVO> userVOProfileList = DBController.getInstance(mContext).getManager().getUserPartnerDetailsList();
        if (!userVOProfileList.isEmpty()) {
            boolean userIDExists = false;

            for (int i = 0; i < userVOProfileList.size(); i++) {
                // Rows are checked in order and the first match wins; a match still tagged "No
                // Partner" gets the saved partner id in memory, in the database and in
                // preferences.
                if (userVOProfileList.get(i).getUserServerID() == UserController.getInstance(mContext).getUserVO().getUserID() && userVOProfileList.get(i).getUserPartnerID().equals("No Partner")) {
                    UserController.getInstance(mContext).getUserVO().setUserPartnerID(partnerId);
                    DBController.getInstance(mContext).getManager().updateUserPartnerID(partnerId, userVOProfileList.get(i).getUserServerID(), UserController.getInstance(mContext).getUserVO().getToken());
                    com.rentalio.commons.utils.Utils.insertSharedPrefernceLongValues(mContext, "ServerID", "serverIdKe", UserController.getInstance(mContext).getUserVO().getUserServerID());
                    com.rentalio.commons.utils.Utils.insertSharedPrefernceStringValues(mContext, "Partner", UserController.getInstance(mContext).getUserVO().getUserID() + "_PartnerID", partnerId);
                    com.rentalio.commons.utils.Utils.insertSharedPrefernceLongValues(mContext, "ID", UserController.getInstance(mContext).getUserVO().getUserServerID() + "_IdKe", userVOProfileList.get(i).getUserID());
                    userIDExists = true;
                    break;
                } else if (userVOProfileList.get(i).getUserServerID() == UserController.getInstance(mContext).getUserVO().getUserServerID() && userVOProfileList.get(i).getUserPartnerID().equals(partnerId)) {
                    UserController.getInstance(mContext).getUserVO().setUserPartnerID(userVOProfileList.get(i).getUserPartnerID());
                    UserController.getInstance(mContext).getUserVO().setUserID(userVOProfileList.get(i).getUserID());
                    UserController.getInstance(mContext).getUserVO().setUserServerID(userVOProfileList.get(i).getUserServerID());
                    com.rentalio.commons.utils.Utils.insertSharedPrefernceLongValues(mContext, "ServerID", "serverIdKe", UserController.getInstance(mContext).getUserVO().getUserServerID());
                    com.rentalio.commons.utils.Utils.insertSharedPrefernceLongValues(mContext, "ID", UserController.getInstance(mContext).getUserVO().getUserServerID() + "_IdKe", userVOProfileList.get(i).getUserID());
                    userIDExists = true;
                    break;
                }
            }

            // With no matching row, the UserVO takes the generated id and partner id and is
            // inserted as a new row, with the preference keys updated to point at it.
            if (!userIDExists) {
                // Handle the case where the user didn't match any existing records
                UserController.getInstance(mContext).getUserVO().setUserServerID(UserController.getInstance(mContext).getUserVO().getUserServerID());
                UserController.getInstance(mContext).getUserVO().setUserID(newUserId);
                UserController.getInstance(mContext).getUserVO().setUserPartnerID(partnerId);
                com.rentalio.commons.utils.Utils.insertSharedPrefernceLongValues(mContext, "ID", UserController.getInstance(mContext).getUserVO().getUserServerID() + "_IdKe", UserController.getInstance(mContext).getUserVO().getUserID());
                DBController.getInstance(mContext).getManager().insertUser(UserController.getInstance(mContext).getUserVO());
                com.rentalio.commons.utils.Utils.insertSharedPrefernceLongValues(mContext, "ServerID", "serverIdKe", UserController.getInstance(mContext).getUserVO().getUserServerID());
                com.rentalio.commons.utils.Utils.insertSharedPrefernceStringValues(mContext, "Partner", UserController.getInstance(mContext).getUserVO().getUserID() + "_PartnerID", partnerId);
            }
        }
    }

    /**
     * Passes the current UserVO under two extras, clears the task so Back cannot return to this
     * screen, and finishes this activity.
     */
    private void openBookShelf() {
        Intent intent = new Intent(SessionLimitActivity.this, BookShelfActivity.class);
        intent.putExtra(Constants.FROM_CUSTUMER, UserController.getInstance(mContext).getUserVO());
        intent.putExtra(Constants.CUSTOME_BOOK_ID, UserController.getInstance(mContext).getUserVO());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityForResult(intent, 1001);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Handles failures by request type in two separate chains: the first covers session, login,
     * category and token requests, and the second covers institute fetch and switch.
     */
    @Override
    public void requestErrorOccured(ServiceException mServiceException) {
        if (mServiceException != null) {
            if (mServiceException.getResponseRequestType().equals(Constants.SERVICETYPES.FETCHSESSIONCODE_REQUEST)) {
                // A failed session fetch shows only a generic toast and leaves the list empty.
                Toast.makeText(SessionLimitActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
            }
             else if (mServiceException.getResponseRequestType().equals(Constants.SERVICETYPES.DELETESESSIONCODE_REQUEST)) {
                Toast.makeText(SessionLimitActivity.this, mServiceException.getMessage(), Toast.LENGTH_SHORT).show();
            }
            else if (mServiceException.getResponseRequestType().equals(Constants.SERVICETYPES.DELETE_ALL_SESSIONCODE_REQUEST)) {
                // "Data Already Deleted" counts as success, so the device still signs out; any
                // other message is only shown as a toast.
                if (mServiceException.getMessage().equals("Data Already Deleted")) {
                   LogOutAll();
                } else {
                    Toast.makeText(SessionLimitActivity.this, mServiceException.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (mServiceException.getResponseRequestType().equals(Constants.SERVICETYPES.LOGINREQUEST)) {
                // Only the first entry of the invalid-fields map picks the message: 800 gets the
                // generic text and any other value gets the credentials text.
                if (mServiceException.getInvalidFields() != null && !mServiceException.getInvalidFields().isEmpty()) {
                    Map.Entry<String, Integer> pairs = mServiceException.getInvalidFields().entrySet().iterator().next();
                    if (pairs.getValue() == 800) {
                        Toast.makeText(SessionLimitActivity.this, "Some thing went wrong", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SessionLimitActivity.this, "Invalid login credentials.", Toast.LENGTH_SHORT).show();
                    }
                }
                // After a failed login the session list is fetched again so the user can pick
                // another device to remove.
                if (com.rentalio.kitaboocloud.utils.Utils.checkInternetConnection(mContext))
                    KitabooServiceAPI.getObject().getServiceAdapter().callfetchSession(UserController.getInstance(SessionLimitActivity.this).getUserVO().getUserID(), UserController.getInstance(SessionLimitActivity.this).getUserVO().getToken(),SessionLimitActivity.this);
                else
                    DialogUtils.displayToast(mContext, mContext.getResources().getString(R.string.network_not_available_msg), Toast.LENGTH_SHORT, Gravity.CENTER);

            } else if (mServiceException.getResponseRequestType().equals(Constants.SERVICETYPES.FETCH_CATEGORY_REQUREST) || mServiceException.getResponseRequestType().equals(Constants.SERVICETYPES.VALID_TOKE)) {
                if (mServiceException != null && mServiceException.getInvalidFields() != null && !mServiceException.getInvalidFields().isEmpty()) {
                    Map.Entry<String, Integer> pairs = mServiceException.getInvalidFields().entrySet().iterator().next();
                    // Error value 103 shows the expired-session alert when auto log-off is on;
                    // with auto log-off off, a token refresh is requested and passed the failed
                    // request type's name.
                    if (UserController.getInstance(SessionLimitActivity.this).getUserSettings().getIsAutoLogOffEnabled() && pairs.getValue() == 103) {
                        showSessionExpiredAlert();
                    } else if (pairs.getValue() == 103 && mServiceException.getResponseRequestType() != Constants.SERVICETYPES.REFRESH_TOKE) {
                        KitabooServiceAPI.getObject().getServiceAdapter().refreshUserToken(UserController.getInstance(mContext).getUserVO().getToken(), mServiceException.getResponseRequestType().toString(), this);
                    } else if (mServiceException.getResponseRequestType().equals(Constants.SERVICETYPES.REFRESH_TOKE)) {
                        DialogUtils.displayToast(mContext, mContext.getResources().getString(R.string.alert_session_expired), Toast.LENGTH_SHORT, Gravity.CENTER);
                    }
                }
            }
            if (mServiceException.getResponseRequestType().equals(Constants.SERVICETYPES.FETCH_INSTITUTE_REQUEST)) {
                Toast.makeText(SessionLimitActivity.this, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            } else if (mServiceException.getResponseRequestType().equals(Constants.SERVICETYPES.SWITCH_INSTITUTE_REQUEST)) {
                // Error code 401 on a switch ends the session through the expired alert; any other
                // code only shows a toast.
                if (mServiceException.getCode() == 401) {
                    showSessionExpiredAlert();
                } else {
                    Toast.makeText(SessionLimitActivity.this, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * The OK action logs out the stored user row by server id and returns to the launcher; the
     * dialog offers no other choice.
     */
    public void showSessionExpiredAlert() {
        DialogUtils.showOKAlert(new View(mContext), 1, mContext, getResources().getString(R.string.alert_title), getResources().getString(R.string.alert_session_expired), new OnDialogOkActionListner() {
            @Override
            public void onOKClick(View view) {
                DBController.getInstance(mContext).getManager().logoutUserByID(UserController.getInstance(mContext).getUserVO().getUserServerID());
                Utils.startLauncherActivity(mContext);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the sign-out row registers this activity as its click listener.
        if (v == signoutlayout) {
            LogOutMessage();
        }
    }

    /**
     * Asks for confirmation before ending every session; only the positive button sends a
     * delete-all request, whose result comes back as DELETE_ALL_SESSIONCODE_REQUEST, and cancel
     * does nothing.
     */
    public void LogOutMessage() {
        DialogUtils.showAlertWithBoldTitleForMultiSession(new View(this), this, String.format(getResources().getString(R.string.signout_all_multisession)), getResources().getString(com.rentalio.kitaboo.constants.R.string.devices_session_submsg), getResources().getString(com.rentalio.kitaboo.constants.R.string.devices_session_logout), getResources().getString(com.rentalio.kitaboo.constants.R.string.delete_popup_cancel),new OnDialogYesNoActionListner() {
            @Override
            public void onPostiveClick(Object object) {

                // Connectivity is checked when the button is pressed, not when the dialog opens.
                if (com.rentalio.kitaboocloud.utils.Utils.checkInternetConnection(mContext))
                    KitabooServiceAPI.getObject().getServiceAdapter().callDeleteAllSession(UserController.getInstance(getBaseContext()).getUserVO().getToken(), SessionLimitActivity.this);
                else
                    DialogUtils.displayToast(SessionLimitActivity.this.mContext, SessionLimitActivity.this.mContext.getResources().getString(R.string.network_not_available_msg), Toast.LENGTH_SHORT, Gravity.CENTER);
            }

            @Override
            public void onNegativeClick(Object object) {

            }
        });
    }
    /**
     * Signs out on this device and restarts at a login screen; the order matters, because the user
     * row is logged out by server id before UserController.destroy clears the user state it reads.
     */
    public void LogOutAll() {

        // Queued and running downloads are stopped only when the download manager reports that it
        // is running, so nothing keeps writing for a signed-out user.
        if (DownloadController.getInstance(this).getDownloadManager().isRunning()) {
            DownloadController.getInstance(this).getDownloadAllManager().clearDownloadAllQueue();
            DownloadController.getInstance(this).getDownloadManager().stopAllDownloads();
            com.rentalio.kitaboocloud.notifier.GlobalDataManager.getInstance().getCollectionbookdownloading().clear();
            com.rentalio.kitaboocloud.notifier.GlobalDataManager.getInstance().setDownloadAllClicked(false);
        }

        DBController.getInstance(this).getManager().logoutUserByID(UserController.getInstance(this).getUserVO().getUserServerID());
        UserController.getInstance(this).getBookManager().getBookCollection().clear();
        UserController.getInstance(this).destroy();
        if (com.rentalio.kitaboocloud.notifier.GlobalDataManager.getInstance().getCateList() != null){
            com.rentalio.kitaboocloud.notifier.GlobalDataManager.getInstance().getCateList().clear();
        }

        Intent intent;
        // The LoginScreen_V2 flag selects the native login screen; otherwise the web login opens
        // with a fixed path and an unlocked orientation.
        if (this.getResources().getBoolean(R.bool.LoginScreen_V2)){
            intent = new Intent(this, NewLoginScreen.class);
        } else {
            intent =  new Intent(this, WebViewlogin.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isOriantationLocked", false);
            String path = "https://www.library.example/mobile/tc/e-resources/e-books/disclaimer/198641/content";
            bundle.putString("path", path);
            intent.putExtras(bundle);
        }
        // Every sign-out asks the login screen to open on tab 0, and the flags clear the task so
        // Back cannot reach signed-in screens.
        intent.putExtra("tab", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        // This runs after finish, since finish does not stop the method; it resets the web-view
        // token flag for the next login.
        com.rentalio.kitaboocloud.notifier.GlobalDataManager.getInstance().setWebViewClosedAfterTokenReceived(false);
    }




}
