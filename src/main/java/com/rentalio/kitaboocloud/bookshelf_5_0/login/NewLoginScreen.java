/*
 * Handles the native sign-in. A tap checks the network, saves the entered identity and password to
 * preferences and sends the login. A successful reply is enriched with the password, the login
 * time and the server id. The user is then stored or re-selected in the database, and
 * UserController caches it. Last, the screen opens either the session-limit screen or the
 * bookshelf, and closes itself.
 */
package com.rentalio.kitaboocloud.bookshelf_5_0.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.rentalio.commons.notifier.GlobalDataManager;
import com.rentalio.database.controller.DBController;
import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.kitaboo.constants.dialog.DialogUtils;
import com.rentalio.kitaboo.constants.utils.Utils;
import com.rentalio.kitaboocloud.Activities.SessionLimitActivity;
import com.rentalio.kitaboocloud.R;
import com.rentalio.kitaboocloud.bookshelf_5_0.BookShelfActivity;
import com.rentalio.kitaboocloud.controller.UserController;
import com.rentalio.services.adapter.KitabooServiceAPI;
import com.rentalio.services.exception.ServiceException;
import com.rentalio.services.interfaces.IServiceResponse;
import com.rentalio.services.kitaboo.response.LoginResponse;
import com.rentalio.services.listener.IServiceResponseListener;

/**
 * The native login: signs in with identity and password, then opens the bookshelf, or the
 * session-limit screen when the account has no free session.
 */
public class NewLoginScreen extends Activity implements IServiceResponseListener, View.OnClickListener {

    EditText identityEdit;
    EditText wordEdit;
    /**
     * Holds the password between the tap and the reply, because requestCompleted has no other
     * access to it.
     */
    String word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_login_screen);
        identityEdit = findViewById(R.id.loginIdentity);
        wordEdit = findViewById(R.id.loginPassword);
        findViewById(R.id.signInButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When offline, nothing is saved or sent; the user only sees the toast.
        if (!com.rentalio.kitaboocloud.utils.Utils.checkInternetConnection(this)) {
            DialogUtils.displayToast(this, getResources().getString(R.string.network_not_available_msg), Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        // Only the identity is trimmed; the password is sent exactly as typed.
        String identity = identityEdit.getText().toString().trim();
        word = wordEdit.getText().toString();
        // SessionLimitActivity signs in again with these once a session is freed.
        Utils.insertSharedPrefernceStringValues(this, "myPrefs", "identity_name", identity);
        Utils.insertSharedPrefernceStringValues(this, "myPrefs", "word", word);
        KitabooServiceAPI.getObject().getServiceAdapter().login(identity, word, this);
    }

    @Override
    public void requestCompleted(IServiceResponse mResponse) {
        // A failed login ends here with no message; server errors arrive through
        // requestErrorOccured instead.
        if (!mResponse.getResponseRequestType().equals(Constants.SERVICETYPES.LOGINREQUEST) || !mResponse.isSuccess()) {
            return;
        }
        LoginResponse mLoginResponse = (LoginResponse) mResponse;
        // Stored as SessionLimitActivity stores a login.
        mLoginResponse.setPassword(word.trim());
        // This is the commons GlobalDataManager; the session flag below lives in the kitaboocloud
        // one.
        GlobalDataManager.getInstance().setAccountType(mLoginResponse.getRoleName());
        // One timestamp is used for both the LOGIN_TIME preference and the response, so the two
        // always agree.
        long loginTime = System.currentTimeMillis();
        SharedPreferences.Editor prefsEditor = getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();
        prefsEditor.putLong("LOGIN_TIME", loginTime);
        // commit writes synchronously, so LOGIN_TIME is on disk before the next screen starts.
        prefsEditor.commit();
        com.rentalio.kitaboocloud.notifier.GlobalDataManager.getInstance().setSessionExpired(false);
        mLoginResponse.setLoginTime(loginTime);
        mLoginResponse.setUserServerID(mLoginResponse.getUserid());
        // The lookup uses the "partnerReferenceId" preferences file. For user id 42 the key is
        // "42_partnerReferenceId_pref", and a missing key yields "", which takes the first branch.
        String partnerId = Utils.getSharedPreferenceStringValue(this, "partnerReferenceId", mLoginResponse.getUserid() + "_partnerReferenceId_pref", "");
        // With no partner id, the user is inserted as a new row marked "No Partner". Otherwise,
        // the stored user with that id is logged in.
        if (partnerId.isEmpty()) {
            mLoginResponse.setUserPartnerID("No Partner");
            DBController.getInstance(this).getManager().insertUser(mLoginResponse.getUserVoFromResponse());
        } else {
            DBController.getInstance(this).getManager().logInUserByID(mLoginResponse.getUserid());
        }
        // Replaces UserController's cached user, so later getUserVO calls return this login
        // without reading the database.
        UserController.getInstance(this).fillUserVOFromResponse(mLoginResponse.getUserVoFromResponse());

        Intent intent;
        // Both extras are true only on this path; BookShelfActivity opens the same screen with
        // SessionUserLogin false.
        if (mLoginResponse.isSessionLimitReached()) {
            intent = new Intent(this, SessionLimitActivity.class);
            intent.putExtra("SessionUserLogin", true);
            intent.putExtra("isFromSignIn", true);
        } else {
            intent = new Intent(this, BookShelfActivity.class);
        }
        startActivity(intent);
        // Finishing keeps Back on the next screen from returning to the login form.
        finish();
    }

    @Override
    public void requestErrorOccured(ServiceException mServiceException) {
        DialogUtils.displayToast(this, mServiceException.getMessage(), Toast.LENGTH_SHORT, Gravity.CENTER);
    }
}
