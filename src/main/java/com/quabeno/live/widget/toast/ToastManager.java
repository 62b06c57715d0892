/*
 * A lazily created singleton, built through a holder class, whose synchronized show measures
 * intervals on elapsedRealtime so wall-clock changes do not affect them.
 */
package com.quabeno.live.widget.toast;

import android.os.SystemClock;
import android.widget.Toast;

/**
 * Shows toasts without piling them up: a toast given within the interval of the last one shown is
 * dropped.
 */
public class ToastManager {
    private long lastShown = 0;
    /**
     * Without this flag the first toast could be dropped, since lastShown starts at 0 and
     * elapsedRealtime may still be under the interval soon after boot.
     */
    private boolean shownOnce;

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final ToastManager instance = new ToastManager();
    }

    /** Returns whether the toast was shown. */
    public synchronized boolean show(Toast toast, long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        // For example, with an interval of 2000, after a toast at 10000 one at 11500 is dropped
        // and one at 12000 is shown.
        if (toast == null || (shownOnce && now - lastShown < intervalMillis)) {
            return false;
        }
        shownOnce = true;
        lastShown = now;
        toast.show();
        return true;
    }
}
