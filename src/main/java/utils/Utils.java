package utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

/**
 * Small checks used by the settings hub.
 */
public final class Utils {

    /** True when this app answers the HOME intent by default. */
    public static boolean isDefaultLauncher(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null && context.getPackageName().equals(info.activityInfo.packageName);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when the user has given this app notification access. */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** The user has rated: a rated app is not asked again. */
    public static void setRated(Context context) {
        context.getSharedPreferences("MyPrefsFileAssistiveTouch", 0).edit().putBoolean("isShowExit", false).apply();
    }

    public static void log(String message) {
        Log.d("Utils", message);
    }
}
