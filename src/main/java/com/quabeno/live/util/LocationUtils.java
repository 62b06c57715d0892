/*
 * Reads language and country from the device locale and the SIM card. getCountryCode tries the SIM
 * country first, then the system locale's country, then US, and logs an analytics event naming the
 * source it used.
 */
package com.quabeno.live.util;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.quabeno.live.SocialApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

public class LocationUtils {
    /**
     * 获取本地语言
     */
    public static String getDeviceLanguage() {
        // Joins language and country with an underscore when a country is set, e.g. en_US,
        // otherwise returns just the language, e.g. en.
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(Locale.getDefault().getCountry())) {
            language = language + "_" + Locale.getDefault().getCountry();
        }

        LogUtils.print("LocationUtils", "本地语言 ： " + language);
        return language;
    }

    /**
     * 获取国家
     */
    public static String getDeviceCountry(Context context) {
        String country = getSystemLocale().getCountry();
        if (TextUtils.isEmpty(country)) {
            return "";
        }
        return country;
    }

    public static Locale getSystemLocale() {
        try {
            // Resources.getSystem reads the system configuration, not the app's own, so a locale
            // chosen inside the app does not affect it; any failure falls back to the default
            // locale.
            LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
            return locales.get(0);
        } catch (Exception e) {

        }
        return Locale.getDefault();
    }

    /**
     * 获取sim卡所在国家
     */
    public static String getSimCountry(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM value is the ISO code in lowercase, such as in, whereas the locale fallback
        // gives uppercase such as IN, so callers can see either case.
        String simCountry = telephonyManager.getSimCountryIso();
        LogUtils.print("LocationUtils", "sim 卡  国别  ： " + simCountry);
        return simCountry;
    }

    /**
     * 优先根据sim卡国家获取，sim卡没有，根据language 判断
     */
    public static String getCountryCode(Context context) {
        try {
            String simCountry = getSimCountry(context);
            if (!TextUtils.isEmpty(simCountry)) {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "head_country_sim");
                return simCountry;
            }

            String country = getDeviceCountry(context);
            if (!TextUtils.isEmpty(country)) {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "head_country_language");
                return country;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MobclickAgent.onEvent(SocialApplication.getInstance(), "head_country_def");
        return "US";
    }
}
