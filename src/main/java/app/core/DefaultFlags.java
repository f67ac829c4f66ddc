package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.canhub.cropper.utils.GetUriForFileKt;
import com.launcheriphone.ioslauncher.R;

import java.io.File;
import java.io.InputStream;

import app.icons.StoragePermissions;

/**
 * Picking an image from the gallery or the camera (result code 200), and the permission checks
 * around it.
 */
public final class DefaultFlags {

    /**
     * The camera can only be offered once the CAMERA permission the manifest declares is granted.
     */
    public static boolean isExplicitCameraPermissionRequired(Context context) {
        return Build.VERSION.SDK_INT >= 23 && hasPermissionInManifest(context, Manifest.permission.CAMERA)
                && context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens a chooser of the gallery and, when allowed, the camera; the result comes back as
     * request code 200.
     */
    public static void startPickImageActivity(Activity activity) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent chooser = Intent.createChooser(gallery, activity.getString(R.string.pick_image_chooser_title));
        if (!isExplicitCameraPermissionRequired(activity)) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureImageOutputUri(activity));
            camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        activity.startActivityForResult(chooser, 200);
    }

    /**
     * A result with no data Uri, or one from the capture action, came from the camera, which wrote
     * to getCaptureImageOutputUri.
     */
    public static boolean isCameraResult(Intent data) {
        if (data == null || data.getData() == null) {
            return true;
        }
        return MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction());
    }

    public static Uri getCaptureImageOutputUri(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return GetUriForFileKt.getUriForFile(context, new File(dir, "pickImageResult.jpeg"));
    }

    /**
     * True when the storage permission is missing and the Uri cannot be opened without it.
     */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT < 23 || context.checkSelfPermission(StoragePermissions.STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            InputStream stream = context.getContentResolver().openInputStream(uri);
            if (stream != null) {
                stream.close();
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /** The names WallPaperActivity calls these by. */
    public static boolean shouldRequestCamera(Context context) {
        return isExplicitCameraPermissionRequired(context);
    }

    public static void openPicker(Activity activity) {
        startPickImageActivity(activity);
    }

    public static boolean isFromGallery(Intent data) {
        return isCameraResult(data);
    }

    public static Uri getPickedUri(Context context) {
        return getCaptureImageOutputUri(context);
    }

    private static boolean hasPermissionInManifest(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) {
                    if (p.equalsIgnoreCase(permission)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }
}
