/*
 * Stores language choices in a private SharedPreferences file and keeps the current Locale,
 * English until set, in memory only. Setters write with commit, so the value is on disk when they
 * return, and getters fall back to fixed defaults.
 */
package com.quabeno.live.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quabeno.live.SocialApplication;

import java.util.Locale;

public class LanguageSettings {
    private static volatile LanguageSettings instance;
    private final SharedPreferences prefs;
    private final String prefsName = "language_setting";
    private final String selectKey = "language_select";
    private final String systemLanguageKey = "system_language";
    private final String systemCountryKey = "system_contry";
    private final String translateKey = "translate_language";
    private Locale locale = Locale.ENGLISH;

    public LanguageSettings(Context context) {
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile field creates one instance; the context is used only
     * on that first call.
     */
    public static LanguageSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (LanguageSettings.class) {
                if (instance == null) {
                    instance = new LanguageSettings(context);
                }
            }
        }
        return instance;
    }

    public void setLanguageSelect(int position) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(selectKey, position);
        editor.commit();
    }

    public int getLanguageSelect() {
        // Defaults to 10 when nothing is stored, an index that getSelectedLocale maps to the
        // in-memory locale.
        return prefs.getInt(selectKey, 10);
    }

    /**
     * Stored under the country key; LocalizedTextParser reads it back as the language key for
     * localized JSON.
     */
    public void setSystemCountry(String systemLanguage) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(systemCountryKey, systemLanguage);
        editor.commit();
    }

    public String getSystemCountry() {
        return prefs.getString(systemCountryKey, "en");
    }

    public void setTranslateLanguage(String language) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(translateKey, language);
        editor.commit();
    }

    /**
     * Returns the stored tag, or derives one from the system locale without saving it: en with IN
     * gives en-IN, zh gives zh-CN for CN and zh-TW for any other country, and other languages give
     * the bare code, such as fr.
     */
    public String getTranslateLanguage() {
        String language = prefs.getString(translateKey, "");
        if (TextUtils.isEmpty(language)) {
            Locale mLocale = LocaleUtils.getSystemLocale(SocialApplication.getInstance());
            language = mLocale.getLanguage();
            if ("en".equals(language) && "IN".equals(mLocale.getCountry())) {
                language = "en-IN";
            } else if ("zh".equals(language)) {
                if ("CN".equals(mLocale.getCountry())) {
                    language = "zh-CN";
                } else {
                    language = "zh-TW";
                }
            }
        }
        return language;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
