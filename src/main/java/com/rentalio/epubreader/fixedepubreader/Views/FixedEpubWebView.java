/*
 * A WebView subclass that adds only the single-argument Context constructor.
 */
package com.rentalio.epubreader.fixedepubreader.Views;

import android.content.Context;
import android.webkit.WebView;

public class FixedEpubWebView extends WebView {
    public FixedEpubWebView(Context context) {
        super(context);
    }
}
