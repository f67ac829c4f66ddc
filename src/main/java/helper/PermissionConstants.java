package helper;

import android.Manifest;
import android.os.Build;

/**
 * The permission that reads the photos on this Android version.
 */
public final class PermissionConstants {
    public static final String photosPermission = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    private PermissionConstants() {
    }
}
