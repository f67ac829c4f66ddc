/*
 * Shows short toasts and turns layout suppression on a view group on and off.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does the same as showToast: a short toast with the given text.
     */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** While suppressed, the group skips layout passes (API 29). */
    public static void suppressLayout(ViewGroup group, boolean suppress) {
        // The group stays without layout passes until this is called again with false.
        group.suppressLayout(suppress);
    }
}
