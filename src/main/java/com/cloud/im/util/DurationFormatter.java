/*
 * Turns a second count into a clock string. Negative input counts as zero, and an hours field
 * appears only from 3600 seconds on.
 */
package com.cloud.im.util;

import java.util.Locale;

/**
 * Formats a duration in seconds as m:ss, or h:mm:ss from one hour on.
 */
public class DurationFormatter {

    public static String format(int seconds) {
        int s = Math.max(seconds, 0);
        if (s >= 3600) {
            // Worked example: 3725 seconds gives 1, 2 and 5, so the result is 1:02:05.
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.ENGLISH, "%d:%02d", s / 60, s % 60);
    }
}
