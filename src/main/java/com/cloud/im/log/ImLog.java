/*
 * Writes module log lines to Android's log, prefixing every tag with "IM-" and turning messages
 * into text with String.valueOf.
 */
package com.cloud.im.log;

import android.util.Log;

/**
 * Log lines of the IM module, under "IM-" and the given tag.
 */
public class ImLog {

    public static void log(String tag, Object msg) {
        // String.valueOf turns a null msg into "null" rather than throwing.
        Log.i("IM-" + tag, String.valueOf(msg));
    }

    public static void debug(String tag, Object msg) {
        Log.d("IM-" + tag, String.valueOf(msg));
    }

    /**
     * Short name for debug, at the same debug level.
     */
    public static void d(String tag, Object msg) {
        debug(tag, msg);
    }
}
