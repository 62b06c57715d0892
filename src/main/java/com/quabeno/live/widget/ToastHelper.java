/*
 * Uses the application instance as context so callers need no activity; null or empty text returns
 * before any toast is made.
 */
package com.quabeno.live.widget;

import android.text.TextUtils;
import android.widget.Toast;

import com.quabeno.live.SocialApplication;

/**
 * A short plain toast on the application context; empty text shows nothing.
 */
public class ToastHelper {
    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(SocialApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
