package app.core;

import android.app.WallpaperManager;

import dalvik.system.DelegateLastClassLoader;

public abstract class CompatUtils2 {
    public static void preload() {
    }

    public static void release() {
    }

    /**
     * Creates a class loader that looks in the given path before its parent.
     */
    public static DelegateLastClassLoader createClassLoader(String apkPath, ClassLoader parent) {
        // DelegateLastClassLoader exists only from API 27, so callers must check the SDK level
        // first.
        return new DelegateLastClassLoader(apkPath, parent);
    }

    /**
     * Adds a colors listener.
     */
    public static void addColorsListener(WallpaperManager wallpaperManager,
            WallpaperManager.OnColorsChangedListener listener) {
        // A null handler makes the listener run on the main looper. This call needs API 27.
        wallpaperManager.addOnColorsChangedListener(listener, null);
    }

    /**
     * Enables 'showWhenLocked' on the given activity.
     */
    public static void showWhenLocked(androidx.activity.l_2 activity) {
        // Needs API 27, and the activity stays shown over the lock screen until the flag is set to
        // false.
        activity.setShowWhenLocked(true);
    }
}
