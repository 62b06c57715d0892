/*
 * Limits result-code toasts to one per two seconds. touch() compares the current elapsed time with
 * the time of the last shown toast; calls inside the window are dropped and do not move the
 * window.
 */
package com.quabeno.live.util;

import android.os.SystemClock;

/**
 * Shows the message for a result code (see ToastUtils2.showCode) at most once per two seconds, so
 * a list that fails again and again does not stack the same toast.
 */
public class DelayControlDisplayHelper {
    private static final long MIN_INTERVAL = 2000;
    /**
     * Starting at -2000 makes the first call always show: now - lastShown is then at least 2000.
     */
    private static long lastShown = -MIN_INTERVAL;

    public static void touch(int code) {
        long now = SystemClock.elapsedRealtime();
        // With a toast shown at 10000 ms, a call at 11500 is dropped and one at 12000 is shown.
        if (now - lastShown < MIN_INTERVAL) {
            return;
        }
        lastShown = now;
        ToastUtils2.showCode(code);
    }
}
