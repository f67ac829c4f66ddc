/*
 * Static wrappers around Android platform calls: executor-based service binding, navigation-bar
 * contrast, the home role through RoleManager, a predefined click vibration, WindowInsets.Builder
 * and CoordinatorLayout attribute saving. These calls exist only from API level 29 onward, so
 * callers must reach them only on such devices.
 */
package app.core;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.os.VibrationEffect;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.launcheriphone.ioslauncher.R;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public abstract class PlatformCompat {

    /**
     * Flags come first here, unlike Context.bindService's own order of intent, flags, executor and
     * connection.
     */
    public static boolean bindServiceWith(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    /**
     * All three role methods use the same fixed role name, android.app.role.HOME, the platform's
     * home-app role.
     */
    public static boolean isHomeRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld("android.app.role.HOME");
    }

    public static Intent createHomeRoleIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent("android.app.role.HOME");
    }

    public static VibrationEffect createPredefinedVibration() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }

    public static boolean isHomeRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable("android.app.role.HOME");
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void saveCoordinatorStyle(CoordinatorLayout layout, Context context, int[] ids, AttributeSet attrs, TypedArray typedArray) {
        // Passes R.attr.coordinatorLayoutStyle as the default style attribute and 0 as the default
        // style resource.
        layout.saveAttributeDataForStyleable(context, ids, attrs, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }
}
