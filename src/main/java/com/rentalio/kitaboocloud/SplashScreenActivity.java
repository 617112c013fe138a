package com.rentalio.kitaboocloud;

import android.app.Activity;

/**
 * PLACEHOLDER (issue 6).
 */
public class SplashScreenActivity extends Activity {
}
