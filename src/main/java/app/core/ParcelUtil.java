package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission checks under the names some callers use (see HashUtils). */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
