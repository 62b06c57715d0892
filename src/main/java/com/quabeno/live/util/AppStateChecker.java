/*
 * Tracks whether the app is in front and keeps ActivityStack in step with the activity lifecycle.
 * The started count rises on start and falls on stop; add on create and resume and remove on
 * destroy keep the stack's order and contents.
 */
package com.quabeno.live.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered once by the application: keeps ActivityStack up to date and counts the started
 * activities, so the app is in the foreground while at least one is started.
 */
public class AppStateChecker implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared by every activity; the app counts as in front while it is above 0.
     */
    private static int startedCount = 0;

    public static boolean isAppForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // When one activity opens another, the new one starts before the old one stops, so the
        // count stays above 0 during the change.
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Adding again on resume moves the activity to the top, so returning to an older screen
        // makes it the top again.
        ActivityStack.getInstance().add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Never goes below 0, even if a stop arrives without a matching start.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().remove(activity);
    }
}
