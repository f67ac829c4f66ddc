package common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

/**
 * Checks about this app as the phone's home app, and the "rated" mark of the rate dialog.
 */
public final class LauncherUtils {
    private LauncherUtils() {
    }

    /** True when this app is the default home app. */
    public static boolean isDefaultLauncher(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        return info != null && info.activityInfo != null
                && context.getPackageName().equals(info.activityInfo.packageName);
    }

    /** Remembers that the user rated the app, so the rate dialog is not offered again. */
    public static void markRated(Context context) {
        context.getApplicationContext().getSharedPreferences("MyPrefsFileAssistiveTouch", Context.MODE_PRIVATE)
                .edit().putBoolean("isShowExit", false).apply();
    }
}
