/*
 * Thin static wrappers over android.util.Log at three levels. The debug family (log, d, debug,
 * logDebug, logValue, logObject, logMessage), the info family (i, info, logInfo, print) and the
 * error family (e, error, logError) differ only in name. Each turns its message into text before
 * logging and passes the tag through unchanged.
 */
package com.quabeno.live.util;

import android.util.Log;

/**
 * Log helpers over android.util.Log. Messages may be any object; they are written with
 * String.valueOf, so null prints as "null". Calls without a tag use TAG.
 */
public class LogUtils {
    /**
     * Tag for the tagless debug calls and for logError.
     */
    public static final String TAG = "LogUtils";

    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logValue(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }

    public static void logObject(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }

    public static void logMessage(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void print(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * The throwable is passed to Log.e, so its stack trace is written after the message.
     */
    public static void e(String tag, Object msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void error(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * The throwable's own toString serves as the message, and the throwable is also passed so its
     * trace is logged; a null gives the message "null" and no trace.
     */
    public static void logError(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
