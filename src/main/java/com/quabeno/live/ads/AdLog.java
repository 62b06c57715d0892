/*
 * Routes ad messages to LogUtils.info under the Ads tag. Events carry an "event: " prefix to tell
 * them apart from plain messages.
 */
package com.quabeno.live.ads;

import com.quabeno.live.util.LogUtils;

/** Log lines of the ad plumbing, under one tag. */
public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void logInfo(String message) {
        LogUtils.info(TAG, message);
    }

    public static void logEvent(String event) {
        LogUtils.info(TAG, "event: " + event);
    }
}
