package com.welrovan.ioslauncher.activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The system wallpaper service for the tests: Robolectric's own WallpaperManager shadow names an
 * SDK 36 class and cannot load on the SDK 35 the tests run on. It keeps the bitmap set as the
 * home-screen wallpaper.
 */
@Implements(WallpaperManager.class)
public class AppMgmtWallpaperShadow {
    static Bitmap homeScreen;

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
            homeScreen = bitmap;
        }
        return 1;
    }

    @Implementation
    protected void suggestDesiredDimensions(int width, int height) {
    }
}
