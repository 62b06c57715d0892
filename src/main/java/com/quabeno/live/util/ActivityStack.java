/*
 * Keeps the live activities in order so the app can ask which one is on top. The list is changed
 * only through add() and remove(), both synchronized with getTopActivity(), and add() moves an
 * activity already listed to the end.
 */
package com.quabeno.live.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, oldest first. AppStateChecker adds each one on create and removes
 * it on destroy; the top is the one resumed last.
 */
public class ActivityStack {
    /**
     * Oldest first; the last entry that is not finishing counts as the top.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return Holder.instance;
    }

    /**
     * The instance is made when getInstance() is first called, and class loading makes that happen
     * once.
     */
    private static class Holder {
        private static final ActivityStack instance = new ActivityStack();
    }

    public synchronized void add(Activity activity) {
        // Removing first keeps each activity listed once and moves it to the end: with [A, B],
        // adding A gives [B, A].
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity last created or resumed that is not finishing, or null when none is left.
     */
    public synchronized Activity getTopActivity() {
        // Scans from the newest down, skipping finishing ones: with [A, B] and B finishing, the
        // result is A.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
