/*
 * Returns the package name as the app id, or "" when no context is given.
 */
package com.quabeno.live.util;

import android.content.Context;

public class AppInfoUtils {
    /** The application id, that is the package name. */
    public static String getAppId(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
