package helper;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.core.PlatformCompat;

/**
 * Makes this app the default home app: the system's home-role request where it exists and the
 * role is not yet held, otherwise the system's default-home chooser.
 */
public final class DefaultLauncherUtils {
    public static final int REQUEST_HOME_ROLE = 1542;

    /**
     * enable false asks for nothing: the app simply stays a non-default home.
     */
    public static void setEnableAssistiveService(Context context, boolean enable) {
        if (!enable) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 29 && context instanceof Activity) {
            RoleManager roleManager = context.getSystemService(RoleManager.class);
            if (roleManager != null && PlatformCompat.isHomeRoleAvailable(roleManager)
                    && !PlatformCompat.isHomeRoleHeld(roleManager)) {
                ((Activity) context).startActivityForResult(PlatformCompat.createHomeRoleIntent(roleManager), REQUEST_HOME_ROLE);
                return;
            }
        }
        Intent intent = new Intent("android.settings.HOME_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // No settings screen for it: the plain home intent lets the system ask which home to use.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(home);
        }
    }
}
