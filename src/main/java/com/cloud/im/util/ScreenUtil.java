/*
 * Reads density and screen width from the system resources, so no context is needed. Layout
 * direction and language come from the default locale.
 */
package com.cloud.im.util;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Screen sizes, dp conversion and layout direction.
 */
public class ScreenUtil {

    /**
     * The result is not rounded: at density 2.75, 16 dp gives 44.0 px.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** Android 8.x draws large bitmaps with hardware layers wrongly; those versions render in software. */
    public static boolean isSoftwareRenderRequired() {
        // True only on API levels 26 and 27.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
    }

    /**
     * Alias of isSoftwareRenderRequired.
     */
    public static boolean needsWorkaround() {
        return isSoftwareRenderRequired();
    }
}
