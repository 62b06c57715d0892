/*
 * Sets up a WebView before it loads. init and afterPageFinished work as a pair: images stay
 * blocked until the second is called once the page has loaded, so without it network images never
 * show.
 */
package com.quabeno.live.base.common.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Settings shared by the app's web pages. */
public class WebViewHelper {

    public static void init(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        // Images wait until the page itself has loaded (see afterPageFinished).
        settings.setBlockNetworkImage(true);
    }

    public static void afterPageFinished(WebView webView) {
        webView.getSettings().setBlockNetworkImage(false);
    }
}
