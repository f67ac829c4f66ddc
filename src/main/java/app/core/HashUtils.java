package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/** Permission checks and an activity's coroutine scope, as the app calls them. */
public final class HashUtils {
    private HashUtils() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** The activity's lifecycle scope: its coroutines end when the activity is destroyed. */
    public static CoroutineScope scopeOf(Activity activity) {
        return LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity);
    }
}
