/*
 * Web login screen: it locks the orientation only when the caller asks, then loads the page given
 * in the "path" extra.
 */
package com.rentalio.kitaboocloud;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The web login: shows the page of the "path" extra.
 */
public class WebViewlogin extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default is false, so a caller that omits the extra gets a screen that rotates
        // freely.
        if (getIntent().getBooleanExtra("isOriantationLocked", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
        setContentView(R.layout.web_view_login);
        WebView webView = findViewById(R.id.loginWebView);
        // The caller must set "path"; SplashScreenActivity does.
        webView.loadUrl(getIntent().getStringExtra("path"));
    }
}
