/*
 * Loads typefaces by asset path on one background thread and caches them by that path. A cache hit
 * calls the callback at once on the caller's thread. A miss hands a DispatchTask to the single
 * loader thread, so misses run one at a time in submission order.
 */
package app.ads;

import app.common.TextViewFontCallback;
import app.core.DispatchTask;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FontLoader {
    /**
     * Keys are asset path strings and values are Typefaces. Being concurrent, it can be read from
     * the caller's thread while the loader thread runs.
     */
    public static final ConcurrentHashMap typefaceCache;
    public static final ExecutorService loaderExecutor;
    public static final Handler mainHandler;

    static {
        typefaceCache = new ConcurrentHashMap();
        loaderExecutor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void loadTypeface(Context context, String fontAssetPath, TypefaceCallback callback) {
        Typeface cachedTypeface = (Typeface) typefaceCache.get(fontAssetPath);
        if (cachedTypeface != null) {
            // On a hit the callback runs synchronously, before loadTypeface returns.
            callback.onTypefaceLoaded(cachedTypeface);
            return;
        }
        // Dispatch to background thread
        DispatchTask task = new DispatchTask(context, fontAssetPath, callback);
        loaderExecutor.execute(task);
    }

    public static void loadIntoView(TextView textView, Context context, String fontAssetPath) {
        // Wraps the TextView in a TextViewFontCallback and then follows the same cache-or-load
        // path as loadTypeface.
        TextViewFontCallback callback = new TextViewFontCallback(textView, 3);
        loadTypeface(context, fontAssetPath, callback);
    }
}
