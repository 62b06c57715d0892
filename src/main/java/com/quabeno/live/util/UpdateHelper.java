/*
 * Sends the user to an update page in whatever app handles view links, falling back to this app's
 * store page built from its package name.
 */
package com.quabeno.live.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class UpdateHelper {
    /**
     * Opens the update link in a browser, or this app's store page when no link is set.
     */
    public static void openUpdate(Activity activity, String url) {
        // Null or empty url gives the store link; any other string is parsed as given.
        String target = TextUtils.isEmpty(url)
                ? "https://play.google.com/store/apps/details?id=" + activity.getPackageName() : url;
        try {
            // If nothing can open the link, the exception is printed and the call returns quietly.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
