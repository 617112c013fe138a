package com.rentalio.kitaboocloud.bookshelf_5_0;

import android.app.Activity;

/**
 * PLACEHOLDER (issue 6).
 */
public class BookShelfActivity extends Activity {
}
