/*
 * Counts the activities that are started and not yet stopped, through the application's lifecycle
 * callbacks. register must run before any activity starts, since the callbacks call the callback
 * without checking it.
 */
package com.quabeno.live.ui.audio.floatview;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the callback about each screen that comes to the front ({@link Callback#onForeground}) and
 * when the last started screen stops, i.e. the app went to the background
 * ({@link Callback#onBackground}).
 */
public class ActivityWatcher implements Application.ActivityLifecycleCallbacks {

    public interface Callback {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    private Callback callback;
    /**
     * The number of activities started and not yet stopped; 0 means none is on screen.
     */
    private int started;

    public void register(Application application, Callback callback) {
        this.callback = callback;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This runs on every resume, so it also fires when one screen of the app opens another,
        // not only on a return from the background.
        callback.onForeground(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        // Going from screen A to screen B starts B (count 2) before A stops (count 1), so moving
        // between screens never reaches 0.
        if (started == 0) {
            callback.onBackground(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
