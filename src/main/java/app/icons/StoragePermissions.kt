package app.icons

import android.Manifest
import android.os.Build

/** The permission that lets the app read the device's photos (media images from Android 13). */
object StoragePermissions {
    @JvmField
    val STORAGE_PERMISSION: String =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
}
