/*
 * Opens a URL in the app's web screen in one call: start packs the URL and the title into the
 * intent extras "url" and "title", and the one-argument form passes an empty title.
 */
package com.quabeno.live.base.common.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quabeno.live.widget.WebViewManager;

/**
 * In-app web page for pay links and help pages: the app's web screen (WebViewManager) started
 * under this name, with the page title shown when given.
 */
public class WebViewActivity extends WebViewManager {

    public static void start(Context context, String url) {
        start(context, url, "");
    }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class)
                .putExtra("url", url)
                .putExtra("title", title);
        // Starting from a context that is not an activity, such as the application, needs a new
        // task, or the system refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
