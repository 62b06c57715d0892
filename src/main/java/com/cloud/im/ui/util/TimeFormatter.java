/*
 * Both formatters count the calendar days between the local midnight of the time and today's
 * midnight, then pick a pattern from that count. isSameTimeGroup decides whether two messages
 * share one label. Every pattern formats with English names whatever the device locale; only the
 * "yesterday" word comes from resources.
 */
package com.cloud.im.ui.util;

import android.content.Context;

import com.cloud.im.ui.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels of the conversation list and the message list (times in milliseconds, local zone).
 */
public class TimeFormatter {

    /** Messages less than five minutes apart share one time label. */
    private static final long GROUP_MILLIS = 5 * 60 * 1000L;

    /**
     * Conversation list: "HH:mm" today, "Yesterday", the weekday within the last week, "MM-dd"
     * earlier this year, "yyyy-MM-dd" before.
     */
    public static String format(Context context, long time) {
        int days = daysAgo(time);
        if (days == 0) {
            return pattern("HH:mm", time);
        }
        if (days == 1) {
            return context.getString(R.string.im_time_yesterday);
        }
        // Days 2 to 6 give the weekday name. A future time gives negative days and falls through
        // to the date patterns.
        if (days > 1 && days < 7) {
            return pattern("EEEE", time);
        }
        return pattern(sameYear(time) ? "MM-dd" : "yyyy-MM-dd", time);
    }

    /**
     * Message list: "HH:mm" today, "Yesterday HH:mm", "MM-dd HH:mm" earlier this year,
     * "yyyy-MM-dd HH:mm" before.
     */
    public static String formatTimestamp(Context context, long time) {
        int days = daysAgo(time);
        if (days == 0) {
            return pattern("HH:mm", time);
        }
        if (days == 1) {
            return context.getString(R.string.im_time_yesterday) + " " + pattern("HH:mm", time);
        }
        return pattern(sameYear(time) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm", time);
    }

    public static boolean isSameTimeGroup(long time, long previousTime) {
        // The difference is taken as an absolute value, so the order of the two times does not
        // matter. Times 299,999 ms apart share a label; 300,000 ms apart do not.
        return Math.abs(time - previousTime) < GROUP_MILLIS;
    }

    /** Calendar days between the day of time and today (0 today, 1 yesterday, negative ahead). */
    private static int daysAgo(long time) {
        long diff = startOfDay(System.currentTimeMillis()).getTimeInMillis() - startOfDay(time).getTimeInMillis();
        // Rounding absorbs days of 23 or 25 hours around daylight-saving changes. For example, 23
        // h / 24 h = 0.958 rounds to 1.
        return (int) Math.round(diff / 86400000.0);
    }

    private static Calendar startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static boolean sameYear(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    private static String pattern(String pattern, long time) {
        // A new formatter is made per call, so no SimpleDateFormat instance is shared between
        // callers or threads.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(time));
    }
}
