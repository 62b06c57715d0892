package com.github.language.locale.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/**
 * Stand-in for the locale helper library com.github.language.locale.helper (not served by any
 * registry): applies the LocaleProvider's locale to contexts. attachBaseContext wraps a base
 * context in one configured with that locale; onConfigurationChanged applies it to a context's
 * resources; init applies it to the application and to every activity as it is created. Each of
 * these also makes that locale the default one, so Locale.getDefault() (and the right-to-left checks
 * built on it) says the language the screens show. Without a provider (or when it returns null)
 * contexts and the default locale are left as they are.
 */
public final class LanguageManager {
    private static LocaleProvider localeProvider;

    private LanguageManager() {
    }

    public static void setLocaleProvider(LocaleProvider provider) {
        localeProvider = provider;
    }

    public static void init(Application application) {
        applyLocale(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                applyLocale(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context attachBaseContext(Context base) {
        Locale locale = localeOf(base);
        if (locale == null) {
            return base;
        }
        Locale.setDefault(locale);
        return base.createConfigurationContext(withLocale(base.getResources().getConfiguration(), locale));
    }

    public static void onConfigurationChanged(Context context) {
        applyLocale(context);
    }

    private static void applyLocale(Context context) {
        Locale locale = localeOf(context);
        if (locale == null) {
            return;
        }
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        resources.updateConfiguration(withLocale(resources.getConfiguration(), locale), resources.getDisplayMetrics());
    }

    private static Locale localeOf(Context context) {
        return localeProvider == null ? null : localeProvider.getLocale(context);
    }

    private static Configuration withLocale(Configuration current, Locale locale) {
        Configuration configuration = new Configuration(current);
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return configuration;
    }
}
