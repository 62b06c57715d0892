/*
 * Lazily created singleton that opens a link with an ACTION_VIEW intent and reports whether
 * anything started.
 */
package com.quabeno.live.util.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens web links in the browser (or the app that handles them).
 */
public class BrowserLauncher {
    private BrowserLauncher() {
    }

    public static BrowserLauncher getInstance() {
        // The holder class loads on the first call, so the instance is created once, on first use,
        // without locking.
        return Holder.instance;
    }

    private static class Holder {
        private static final BrowserLauncher instance = new BrowserLauncher();
    }

    /** Returns false when there is no context or link, or nothing can open it. */
    public boolean open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK allows starting from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any failure, such as no app for the link, is turned into false.
            return false;
        }
    }

    public boolean openUrl(Context context, String url) {
        return open(context, url);
    }
}
