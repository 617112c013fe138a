/*
 * Routes each launch to the next screen and then finishes, so it never stays in the back stack. An
 * extra flagging an expired session sends the user to a login screen in a fresh task, chosen by a
 * boolean resource; otherwise it forwards to the splash screen, passing any data URI on as a VIEW
 * intent, unless the launch is a repeated launcher start onto an existing task.
 */
package com.rentalio.kitaboo.cloudreader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rentalio.kitaboocloud.SplashScreenActivity;
import com.rentalio.kitaboocloud.WebViewlogin;
import com.rentalio.kitaboocloud.bookshelf_5_0.login.NewLoginScreen;

public class LaunchActivity extends Activity {
    private boolean sessionExpired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        com.rentalio.epubreader.Utility.Utils.setSecureWindowFlags(this);
       Intent intent = getIntent();
        String action = intent.getAction();
       Uri data = intent.getData();


        if (intent != null ) {
            try{
                // getBoolean returns false when the key is missing, so only an explicit true
                // counts as expired.
                if (intent.getExtras() != null)
                    sessionExpired = intent.getExtras().getBoolean("isSessionExpired");

            }catch (Exception e){
            e.printStackTrace();
            }
        }
        if (sessionExpired) {

            Intent loginIntent ;

            if(getApplicationContext().getResources().getBoolean(R.bool.LoginScreen_V2)){
                loginIntent = new Intent(this, NewLoginScreen.class);
            }else {
                loginIntent = new Intent(this, WebViewlogin.class);

                // The web login gets its orientation setting and the page path through these
                // extras.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOriantationLocked",false);
                String path = "https://library.example/mobile/tc/e-resources/e-books/disclaimer/198641/content";
                bundle.putString("path", path);


                loginIntent.putExtras(bundle);

            }

            // Together these flags clear the current task and make the login screen its only
            // activity, so Back cannot return to a screen from the expired session.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);


            startActivity(loginIntent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }else{

            // A launcher start that lands on top of an existing task just finishes, so the user
            // returns to that task instead of restarting at the splash screen.
            if (!isTaskRoot()
                    && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && action != null
                    && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
            Intent newIntent = new Intent(this, SplashScreenActivity.class);
            // A link URI is passed on as a VIEW request so the splash screen can act on it.
            if(data!=null){
                newIntent.setData(data);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                newIntent.setAction(Intent.ACTION_VIEW);
            }
            startActivity(newIntent);

            // Zero resources mean no transition animation on this hand-off.
            overridePendingTransition(0, 0);

            finish();
        }
    }

}
