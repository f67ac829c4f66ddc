package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference helper. Flags live in the "MyPrefsFileAssistiveTouch" file; the passcode in
 * "PREF_SCREEN_RECORDER", where ChangePassCodeActivity writes it.
 */
public final class PreferenceUtils {
    public static final String PREFS_FILE = "MyPrefsFileAssistiveTouch";

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    /** A flag that was never stored reads as true (e.g. "show_ads_2_times" on a first run). */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, true);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    /** The stored copy of a remote-config flag; true until something stores it. */
    public static boolean getRemoteConfigBoolean(Context context, String key) {
        return getBoolean(context, key);
    }

    public static boolean isPasscodeEnabled(Context context) {
        return prefs(context).getBoolean("use_passcode", false);
    }

    public static boolean isBlurEnabled(Context context) {
        return prefs(context).getBoolean("BLUR_WALLPAPER", false);
    }

    /** The app-lock passcode, or null when none was set. */
    @SuppressWarnings("deprecation")
    public static String getPasscode(Context context) {
        return context.getSharedPreferences("PREF_SCREEN_RECORDER", Context.MODE_MULTI_PROCESS)
                .getString("passcode_bar", null);
    }

    public static String getAppPassCode(Context context) {
        return getPasscode(context);
    }
}
