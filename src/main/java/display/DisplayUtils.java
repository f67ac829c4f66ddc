package display;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.WindowManager;

/** Screen size helpers and the app's debug log. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** True when the context reports a display with a real size. */
    public static boolean isSupported(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels > 0 && metrics.heightPixels > 0;
    }

    /** The full screen size in pixels, width first. */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(size);
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            size.set(metrics.widthPixels, metrics.heightPixels);
        }
        return new Pair<>(size.x, size.y);
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context).first;
    }

    public static void log(String message) {
        Log.d("DisplayUtils", String.valueOf(message));
    }
}
