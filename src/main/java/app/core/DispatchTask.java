/*
 * Runs one of several jobs chosen by a type code, casting its three untyped slots according to
 * that code. Code 2 loads a font from assets into FontLoader's cache and posts it to the main
 * handler. Code 3 forwards to Launcher.c. Code 4 stores LauncherAppState in an AtomicReference and
 * then releases a latch. Code 6 draws a background behind a captured screen bitmap, blurs it,
 * passes a scaled copy to a Folder and hands a drawable to the UI thread. The generic constructor
 * takes its slots in second, third, first order; the typed constructors fill the slots their case
 * expects.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.folder.Folder;
import com.welrovan.ioslauncher.view.BlurScreenLayout;

import app.ads.FontLoader;
import app.ads.TypefaceCallback;
import app.wallpaper.BitmapUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several deferred tasks, selected by {@link #taskType}.
 */
public final class DispatchTask implements Runnable {
    public final int taskType;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Parameters arrive in second, third, first order. Putting an object in the wrong slot makes
     * the matching case's cast fail.
     */
    public DispatchTask(Object secondValue, Object thirdValue, Object firstValue, int type) {
        this.taskType = type;
        this.second = secondValue;
        this.third = thirdValue;
        this.first = firstValue;
    }

    @Override
    public final void run() {
        // Each case casts its slots to fixed types, so a taskType that does not match the stored
        // values fails with ClassCastException. A type without a case does nothing.
        switch (this.taskType) {
            case 2: {
                Context context = (Context) this.first;
                String path = (String) this.second;
                TypefaceCallback callback = (TypefaceCallback) this.third;
                ConcurrentHashMap cache = FontLoader.typefaceCache;
                try {
                    Typeface typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), path);
                    // The typeface is cached under its asset path before the callback is posted,
                    // so the cache already holds it when the callback runs.
                    FontLoader.typefaceCache.put(path, typeface);
                    // The callback is posted through FontLoader.mainHandler, so it runs on that
                    // handler's thread rather than on this one.
                    FontLoader.mainHandler.post(new TaskDispatcher(8, callback, typeface));
                } catch (Throwable e) {
                    // A font that cannot be loaded is skipped.
                }
                return;
            }
            case 3:
                Launcher.c((Launcher) this.second, (ItemInfo) this.third, (Runnable) this.first);
                return;
            case 4: {
                AtomicReference reference = (AtomicReference) this.second;
                Context context = (Context) this.first;
                CountDownLatch latch = (CountDownLatch) this.third;
                reference.set(LauncherAppState.getInstance(context));
                // countDown runs after set, so a thread woken by the latch sees the reference
                // already filled. If getInstance throws, the latch is never released.
                latch.countDown();
                return;
            }
            case 6: {
                Bitmap bitmap = (Bitmap) this.second;
                BlurScreenLayout layout = (BlurScreenLayout) this.third;
                TaskDispatcher2 target = (TaskDispatcher2) this.first;
                int blurMode = BlurScreenLayout.DEFAULT_VALUE;
                try {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Canvas canvas = layout.blurCanvas;
                    Rect destRect = layout.dstRect;
                    Rect srcRect = layout.srcRect;
                    // The canvas now draws into the captured bitmap itself, so the draw below
                    // changes it in place.
                    canvas.setBitmap(bitmap);
                    Bitmap background = layout.defaultBitmap;
                    // The source rect covers the whole default bitmap and the destination rect
                    // covers the whole capture, so the background is stretched to fit; for
                    // example, 540x960 is drawn onto 1080x1920.
                    srcRect.set(0, 0, background.getWidth(), layout.defaultBitmap.getHeight());
                    destRect.set(0, 0, width, height);
                    Paint paint = layout.blurPaint;
                    // Draw the background behind the captured screen content.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    canvas.drawBitmap(layout.defaultBitmap, srcRect, destRect, paint);
                    // blurBitmap may return the input bitmap itself or a new one; the identity
                    // check below handles both cases.
                    Bitmap blurred = BitmapUtils.blurBitmap(bitmap, 3);
                    // The scale factor is 0.27: a 1000x2000 layout gives 270x540, and a zero-sized
                    // layout gives 0, which skips the folder update.
                    int scaledWidth = (int) (layout.getWidth() * 0.27F);
                    int scaledHeight = (int) (layout.getHeight() * 0.27F);
                    // The input is recycled only when a new bitmap came back, because recycling
                    // the same object would make blurred unusable.
                    if (blurred != bitmap) {
                        bitmap.recycle();
                    }
                    // createScaledBitmap rejects sizes of zero or less, which is why both sizes
                    // are checked first.
                    if (target != null && scaledWidth > 0 && scaledHeight > 0) {
                        Bitmap scaled = Bitmap.createScaledBitmap(blurred, scaledWidth, scaledHeight, true);
                        Folder.b((Folder) target.target, scaled);
                    }
                    BitmapDrawable drawable = new BitmapDrawable(layout.getResources(), blurred);
                    Activity activity = layout.launcher;
                    if (activity != null) {
                        // The drawable is applied on the UI thread through TaskDispatcher type 19.
                        // With no launcher activity, the blurred result is dropped.
                        activity.runOnUiThread(new TaskDispatcher(19, layout, drawable));
                    }
                } catch (Exception e) {
                    // Rendering failures leave the layout unchanged.
                }
                return;
            }
        }
    }

    /**
     * Typed constructor for code 4; it fills the slots that case reads.
     */
    public DispatchTask(AtomicReference reference, Context context, CountDownLatch latch) {
        this.taskType = 4;
        this.second = reference;
        this.first = context;
        this.third = latch;
    }

    /**
     * Typed constructor for code 2; the asset path goes into the second slot.
     */
    public DispatchTask(Context context, String path, TypefaceCallback callback) {
        this.taskType = 2;
        this.first = context;
        this.second = path;
        this.third = callback;
    }
}
