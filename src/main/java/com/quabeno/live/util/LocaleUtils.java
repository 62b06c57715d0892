/*
 * Resolves locales for the app from the saved language index, the system settings and
 * configuration changes, keeping the result in the LanguageSettings singleton. getSelectedLocale
 * turns the saved index into a Locale, and the apply methods overwrite the in-memory locale that
 * getCurrentLocale returns. getSystemLocale and getLocaleFromConfig share one rule: English keeps
 * its country only when the default country is IN or US, otherwise it becomes plain English.
 */
package com.quabeno.live.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import com.quabeno.live.config.AppPrefs;

import java.util.Locale;

public class LocaleUtils {

    public static Locale getCurrentLocale(Context context) {
        return LanguageSettings.getInstance(context).getLocale();
    }

    public static String getLanguageTag(Context context) {
        return LanguageSettings.getInstance(context).getTranslateLanguage();
    }

    /**
     * Turns that tag into a display name in the default locale; for example zh-TW with an English
     * default gives Chinese (Taiwan).
     */
    public static String getDisplayLanguage(Context context) {
        return Locale.forLanguageTag(LanguageSettings.getInstance(context).getTranslateLanguage()).getDisplayName();
    }

    public static String getLanguageName(Context context) {
        // Guard covers any index at or beyond the list size, so the stored default index of 10
        // falls back to the first name.
        if (LanguageSettings.getInstance(context).getLanguageSelect() >= AppPrefs.LANGUAGE_NAMES.size()) {
            return AppPrefs.LANGUAGE_NAMES.get(0);
        }
        return AppPrefs.LANGUAGE_NAMES.get(LanguageSettings.getInstance(context).getLanguageSelect());
    }

    /**
     * Indices 0 through 9 map to fixed locales; any other value, including the stored default 10,
     * falls back to the in-memory locale set by the apply methods.
     */
    public static Locale getSelectedLocale(Context context) {
        int select = LanguageSettings.getInstance(context).getLanguageSelect();
        Locale locale;
        switch (select) {
            case 0:
                locale = Locale.ENGLISH;
                break;
            case 1:
                locale = new Locale("hi", "IN");
                break;
            case 2:
                locale = new Locale("en", "IN");
                break;
            case 3:
                locale = new Locale("ar");
                break;
            case 4:
                locale = new Locale("in", "ID");
                break;
            case 5:
                locale = new Locale("tr", "TR");
                break;
            case 6:
                locale = new Locale("vi", "VN");
                break;
            case 7:
                locale = Locale.TAIWAN;
                break;
            case 8:
                locale = new Locale("pt", "PT");
                break;
            case 9:
                locale = new Locale("es", "ES");
                break;
            default:
                locale = getCurrentLocale(context);
                break;
        }
        return locale;
    }

    /**
     * Overwrites the in-memory locale with the filtered system locale; the saved index is not
     * changed.
     */
    public static void applyCurrentLocale(Context context) {
        Locale locale = getSystemLocale(context);
        LanguageSettings.getInstance(context).setLocale(locale);
    }

    public static void applyConfiguration(Context context, Configuration config) {
        LanguageSettings.getInstance(context).setLocale(getLocaleFromConfig(config));
    }

    /**
     * The index is committed synchronously before the language manager is notified of the change.
     */
    public static void setLanguageIndex(Context context, int selectIndex) {
        LanguageSettings.getInstance(context).setLanguageSelect(selectIndex);
        com.github.language.locale.helper.LanguageManager.onConfigurationChanged(context);
    }

    public static Locale getSystemLocale(Context context) {
        // On API 24 and above the first entry of the user's locale list is used instead of the
        // default locale.
        Locale systemLocale = Build.VERSION.SDK_INT >= 24 ? LocaleList.getDefault().get(0) : Locale.getDefault();
        // The country test reads Locale.getDefault, not systemLocale, so an en system locale is
        // kept only if that default country is IN or US; en_GB becomes plain English.
        String systemCountry = Locale.getDefault().getCountry();
        if ("en".equalsIgnoreCase(systemLocale.getLanguage())) {
            switch (systemCountry) {
                case "IN":
                case "US":
                    return systemLocale;
                default:
                    systemLocale = Locale.ENGLISH;
                    break;
            }
        }
        return systemLocale;
    }

    public static Locale getLocaleFromConfig(Configuration config) {
        Locale locale = Build.VERSION.SDK_INT >= 24 ? config.getLocales().get(0) : config.locale;
        String systemCountry = Locale.getDefault().getCountry();
        // Unlike getSystemLocale, the language check here is case sensitive.
        if ("en".equals(locale.getLanguage())) {
            switch (systemCountry) {
                case "IN":
                case "US":
                    return locale;
                default:
                    locale = Locale.ENGLISH;
                    break;
            }
        }

        return locale;
    }
}
