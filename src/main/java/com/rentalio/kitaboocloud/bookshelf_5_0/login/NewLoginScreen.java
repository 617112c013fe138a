package com.rentalio.kitaboocloud.bookshelf_5_0.login;

import android.app.Activity;

/**
 * PLACEHOLDER (issue 6).
 */
public class NewLoginScreen extends Activity {
}
