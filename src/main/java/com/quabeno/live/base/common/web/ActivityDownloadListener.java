/*
 * Opens a download link from a WebView with an ACTION_VIEW intent for its URL, ignoring the user
 * agent, disposition, type and length the page supplies.
 */
package com.quabeno.live.base.common.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** A download link in a web page is handed to the system (browser or download app). */
public class ActivityDownloadListener implements DownloadListener {
    private final Activity activity;

    public ActivityDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
