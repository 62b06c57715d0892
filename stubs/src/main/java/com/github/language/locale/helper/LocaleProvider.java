package com.github.language.locale.helper;

import android.content.Context;

import java.util.Locale;

/**
 * Stand-in for the locale helper library com.github.language.locale.helper (not served by any
 * registry): the app tells LanguageManager which locale to use.
 */
public interface LocaleProvider {
    Locale getLocale(Context context);
}
