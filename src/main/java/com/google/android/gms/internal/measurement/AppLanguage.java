package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

/**
 * The app's language: the code SplashLanguageActivity saves (file "language", key "language"),
 * and a context whose resources use it.
 */
public final class AppLanguage {
    private AppLanguage() {
    }

    /** The saved language code, or "" when none was chosen. */
    public static String savedCode(Context context) {
        return context.getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "");
    }

    /** A context in the given language; the given context itself when the code is empty. */
    public static Context withLanguage(Context context, String code) {
        if (code == null || code.isEmpty()) {
            return context;
        }
        String[] parts = code.split("[-_]");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(config);
    }
}
