package theme;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * The app's one preferences/theme helper: every screen reads and writes its settings
 * ("isDarkMode", "hideNavigationBar", "showClockAnimate", "showLibraryApp", …) in one file.
 */
public final class ThemeHelper {
    private static ThemeHelper instance;

    private final Context context;
    private final SharedPreferences preferences;

    private ThemeHelper(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized ThemeHelper getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new ThemeHelper(app);
        }
        return instance;
    }

    public static ThemeHelper get(Context context) {
        return getInstance(context);
    }

    public static ThemeHelper forContext(Context context) {
        return getInstance(context);
    }

    public static ThemeHelper getThemeInfo(Context context) {
        return getInstance(context);
    }

    public SharedPreferences getPrefs() {
        return preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** The dark-mode switch of the home screen settings; off until the user turns it on. */
    public boolean isDarkMode() {
        return preferences.getBoolean("isDarkMode", false);
    }

    public boolean isDarkTheme() {
        return isDarkMode();
    }

    public boolean isDarkModeEnabled() {
        return isDarkMode();
    }

    public boolean isDark() {
        return isDarkMode();
    }

    /**
     * True while this app is not the default home app: settings made here show only once the
     * launcher is started as home.
     */
    public boolean needsLauncherStart() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        return info == null || info.activityInfo == null
                || !context.getPackageName().equals(info.activityInfo.packageName);
    }

    public boolean isCustomTheme() {
        return needsLauncherStart();
    }

    public boolean shouldShowStartHint() {
        return needsLauncherStart();
    }

    /** The purchase removed ads: AdManager's "show_ads_in_app" flag is off. */
    public static boolean isAdsRemoved(Context context) {
        return !context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("show_ads_in_app", true);
    }

    public static boolean useLegacySearchLayout(Context context) {
        return getInstance(context).getBoolean("useLegacySearchLayout", false);
    }
}
