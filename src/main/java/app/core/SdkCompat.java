/*
 * Static helpers around newer Android APIs: SDK extension version lookups, window inset queries
 * and process exit history. None of them checks the running API level, so callers must ensure each
 * API exists before calling.
 */
package app.core;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;

import java.util.List;

public abstract class SdkCompat {
    public static int getExtensionVersionAo() {
        // Returns the installed version of the ad services SDK extension.
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static int getExtensionVersionS() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static int getExtensionVersionU() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE);
    }

    public static Insets getCutoutAndBarsInsets(WindowInsets windowInsets) {
        // OR-ing the two type masks returns one combined inset that covers both the display cutout
        // and the system bars.
        return windowInsets.getInsets(WindowInsets.Type.displayCutout() | WindowInsets.Type.systemBars());
    }

    public static List<ApplicationExitInfo> getLatestProcessExitReason(ActivityManager activityManager, String packageName) {
        // pid 0 matches every process of the package, and maxNum 1 keeps only the most recent exit
        // record.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }

    public static List<ApplicationExitInfo> getProcessExitReasons(ActivityManager activityManager, String packageName, int maxNum) {
        // maxNum caps the number of records returned, most recent first; 0 means no cap.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, maxNum);
    }

    public static int getExtensionVersionT() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU);
    }

    public static Insets getDisplayCutoutInsets(WindowInsets insets) {
        return insets.getInsets(WindowInsets.Type.displayCutout());
    }
}
