package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Stand-in for the MultiLanguages library (com.hjq.language, not served): keeps the app language
 * the user chose and applies it to the contexts the app hands in. Written from the app's calls.
 */
public final class MultiLanguages {
    private static final String PREFS = "multi_languages";
    private static final String KEY_LANGUAGE = "app_language";

    private static Application application;

    private MultiLanguages() {
    }

    /** Remembers the application and applies the saved language to it. */
    public static void init(Application app) {
        application = app;
        updateAppLanguage(app);
    }

    /** Wraps a base context so its resources resolve in the saved language. */
    public static Context attach(Context base) {
        if (base == null) {
            return null;
        }
        Locale locale = getAppLanguage(base);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocales(new LocaleList(locale));
        return new ContextWrapper(base.createConfigurationContext(config));
    }

    /** Applies the saved language to a fragment's context as it attaches. */
    public static void a(Context context) {
        updateAppLanguage(context);
    }

    /** Applies the saved language again as the fragment is created. */
    public static void q(Context context) {
        updateAppLanguage(context);
    }

    /** Saves the language and applies it to the given context and the application. */
    public static void setAppLanguage(Context context, Locale locale) {
        prefs(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        updateAppLanguage(context);
        if (application != null) {
            updateAppLanguage(application);
        }
    }

    /** The saved language, or the system's when none was chosen. */
    public static Locale getAppLanguage(Context context) {
        String tag = prefs(context).getString(KEY_LANGUAGE, null);
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    private static void updateAppLanguage(Context context) {
        if (context == null) {
            return;
        }
        Locale locale = getAppLanguage(context);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        if (locale.equals(config.getLocales().get(0))) {
            return;
        }
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
