package com.welrovan.ioslauncher.activity;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The system wallpaper service for the tests: Robolectric's own WallpaperManager shadow names an
 * SDK 36 class and cannot load on the SDK 35 the tests run on. It keeps the bitmap set as the
 * home-screen wallpaper. As the service does, each call takes its permission, which an app holds
 * when its manifest asks for it.
 */
@Implements(WallpaperManager.class)
public class AppMgmtWallpaperShadow {
    public static Bitmap homeScreen;

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        require("android.permission.SET_WALLPAPER");
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
            homeScreen = bitmap;
        }
        return 1;
    }

    @Implementation
    protected void suggestDesiredDimensions(int width, int height) {
        require("android.permission.SET_WALLPAPER_HINTS");
    }

    private static void require(String permission) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null && Arrays.asList(asked).contains(permission)) {
                return;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        throw new SecurityException("Neither user nor current process has " + permission);
    }
}
