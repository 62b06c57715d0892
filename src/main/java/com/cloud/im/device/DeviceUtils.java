/*
 * Static readers of device facts: the secure Android id, a string of maker, model and system
 * version, and a screen-ratio test.
 */
package com.cloud.im.device;

import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import com.cloud.im.IMSApplication;

import java.util.Locale;

/**
 * The device's id and description as the push binding reports them.
 */
public class DeviceUtils {

    public static String getDeviceId() {
        String id = Settings.Secure.getString(IMSApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing id becomes the empty string, so callers never get null.
        return id == null ? "" : id;
    }

    /** Maker, model and system version. */
    public static String getDeviceInfo() {
        // The English locale keeps the formatting the same whatever the user's language.
        return String.format(Locale.ENGLISH, "%s %s Android %s", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);
    }

    /** A screen taller than 2:1 (notch or rounded corners), where chat rows keep extra margin. */
    public static boolean isSpecialScreen() {
        android.util.DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        int longSide = Math.max(m.widthPixels, m.heightPixels);
        int shortSide = Math.min(m.widthPixels, m.heightPixels);
        // For example, 1080x2400 gives 2400 > 2160, so true; a zero short side returns false.
        return shortSide > 0 && longSide > 2 * shortSide;
    }
}
