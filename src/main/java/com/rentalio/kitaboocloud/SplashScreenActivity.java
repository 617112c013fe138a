/*
 * Picks the first screen at launch and hands off to it. A logged-in user in the database wins over
 * the LoginScreen_V2 flag, which is read only when there is none. The web login gets its page and
 * its orientation flag as extras, and this activity closes itself once the next screen has been
 * started.
 */
package com.rentalio.kitaboocloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rentalio.database.controller.DBController;
import com.rentalio.kitaboocloud.bookshelf_5_0.BookShelfActivity;
import com.rentalio.kitaboocloud.bookshelf_5_0.login.NewLoginScreen;

/**
 * Opens the bookshelf when the database holds a logged-in user, else the login screen that
 * LoginScreen_V2 picks.
 */
public class SplashScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        Intent intent;
        if (DBController.getInstance(this).getManager().getLogInUserVO() != null) {
            intent = new Intent(this, BookShelfActivity.class);
        } else if (getResources().getBoolean(R.bool.LoginScreen_V2)) {
            intent = new Intent(this, NewLoginScreen.class);
        } else {
            intent = new Intent(this, WebViewlogin.class);
            Bundle bundle = new Bundle();
            // False here means WebViewlogin leaves the orientation free, since it locks only when
            // this extra is true.
            bundle.putBoolean("isOriantationLocked", false);
            bundle.putString("path", "https://library.example/mobile/tc/e-resources/e-books/disclaimer/198641/content");
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Finishing takes the splash off the back stack, so Back from the chosen screen does not
        // come back here.
        finish();
    }
}
