/*
 * Chat screen helpers: density comes from the system resources, while direction and language come
 * from the default locale.
 */
package com.cloud.im.utils;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Screen sizes, dp conversion and layout direction for the chat screen.
 */
public class ScreenUtil {

    /**
     * Multiplies by density without rounding, so 10 dp at density 3 gives 30 px.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dp2px(float dp) {
        return dpToPx(dp);
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /** In a right-to-left layout the sent and received sides swap. */
    public static boolean isReverseSide() {
        // True exactly when the default locale lays out right to left.
        return isRtl();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** Android 10 needs a copy of a sent picture before it is shown. */
    public static boolean isCopyEnabled() {
        return true;
    }
}
