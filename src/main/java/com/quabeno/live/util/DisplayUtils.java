/*
 * Screen, unit and locale helpers plus the device and app values sent with requests. Screen values
 * come either from the system display metrics or from a given context; login checks all read the
 * stored token; the device id falls back to a random uuid kept in the "device_info" preferences;
 * the channel and version values come from the package manager and turn into "" or "0" when it
 * cannot answer.
 */
package com.quabeno.live.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.config.AppPrefs;

import java.util.Locale;
import java.util.UUID;

/**
 * Screen sizes and unit conversions, plus the device and app facts that requests send.
 */
public class DisplayUtils {
    private static final long FAST_CLICK_MILLIS = 500;
    /**
     * 0 means no click has been seen, so the first call is never counted as fast.
     */
    private static long lastClickTime = 0;

    private static DisplayMetrics metrics() {
        // The system metrics do not depend on any context, so these helpers work before an
        // activity exists.
        return Resources.getSystem().getDisplayMetrics();
    }

    /** dp to whole pixels, rounded to nearest: 10dp at density 1.5 is 15px, 1dp at 2.75 is 3px. */
    public static int dpToPx(float dp) {
        return Math.round(dp * metrics().density);
    }

    /**
     * Same as dpToPx.
     */
    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    /**
     * Same as dpToPx.
     */
    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        // Uses the context's own metrics, which may differ from the system ones.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** "width*height" in pixels, e.g. "1080*1920". */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static boolean isLandscape() {
        // Reads the application's current configuration, not any one activity's.
        return SocialApplication.getInstance().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isRtl() {
        // Follows the default locale, not a view's layout direction.
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /** True when called again within 500 ms of the previous call. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < FAST_CLICK_MILLIS;
        // Updated on every call, fast ones too: calls at 1000, 1300 and 1900 ms give false, true,
        // false; steady taps every 400 ms all count as fast.
        lastClickTime = now;
        return fast;
    }

    /** Logged in when a token is stored; profiles then open with the avatar as album. */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(AppPrefs.getInstance().getToken());
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /**
     * Same as isLogin.
     */
    public static boolean isAlbumMode() {
        return isLogin();
    }

    /**
     * Same as isLogin.
     */
    public static boolean isAlbumEnabled() {
        return isLogin();
    }

    /**
     * Same as isLogin.
     */
    public static boolean isAlbumPreviewEnabled() {
        return isLogin();
    }

    /** The app string resource with that name, or "" when there is none. */
    public static String getStringByKey(String name) {
        Context context = SocialApplication.getInstance();
        // getIdentifier gives 0 when no string has that name, which becomes "".
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public static String getStringByName(String name) {
        return getStringByKey(name);
    }

    /** A random id made once and kept in this app's preferences. */
    public static synchronized String getUuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", "");
        // Made only when none is stored; synchronized so two first calls at once do not store two
        // different ids.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /** The Android id, or the kept uuid where the device gives none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? getUuid(context) : id;
    }

    /** The CHANNEL meta-data of the application, or "" when not set. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // Meta-data may be stored as a number rather than text; String.valueOf turns either
            // into the returned string.
            Object channel = meta == null ? null : meta.get("CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Either a missing package or a missing version name gives "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The version code as text, for the request header. */
    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return "0";
        }
        // From API 28 the long version code is read; before it, the int field, the only one there.
        return String.valueOf(Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers treat null as unknown: "" for the version name and "0" for the code.
            return null;
        }
    }
}
