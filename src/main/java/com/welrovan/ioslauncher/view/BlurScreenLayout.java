/*
 * Full-screen frame layout that shows a blurred backdrop. updateBlurBackground either draws a
 * small snapshot of the drag layer and posts it, with this layout, as a DispatchTask on a private
 * worker thread, or falls back to the launcher's default blur bitmap as a plain background. The
 * view starts fully transparent and becomes visible only through setDim. needToCreateBlur gates
 * the snapshot path and is cleared whenever the view is hidden. The worker thread starts in the
 * constructor, is quit on detach and is recreated on the next attach.
 */
package com.welrovan.ioslauncher.view;

import app.core.DispatchTask;
import app.core.TaskDispatcher2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.android.launcher3.InsettableFrameLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.dragndrop.DragLayer;

import app.icons.IconUtils;

public final class BlurScreenLayout extends InsettableFrameLayout {
    public final Handler mainHandler;
    public final Paint blurPaint;
    public final Canvas blurCanvas;
    public final Rect srcRect;
    public final Rect dstRect;
    public static final int DEFAULT_VALUE = 0;
    public HandlerThread blurThread;
    public Handler blurHandler;
    /**
     * When true, updateBlurBackground tries to capture a fresh drag-layer snapshot; setVisibility
     * resets it to false whenever the view stops being VISIBLE.
     */
    public boolean needToCreateBlur;
    /**
     * Refreshed from the launcher on every updateBlurBackground call, so a value set through
     * setDefaultBitmap lasts only until the next update.
     */
    public Bitmap defaultBitmap;
    public Launcher launcher;

    public BlurScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainHandler = new Handler(Looper.getMainLooper());
        blurPaint = new Paint(DEFAULT_VALUE | Paint.FILTER_BITMAP_FLAG);
        blurCanvas = new Canvas();
        srcRect = new Rect();
        dstRect = new Rect();
        // The worker thread is started here so blurHandler can post at once; onAttachedToWindow
        // rebuilds it only after onDetachedFromWindow has nulled it.
        this.blurThread = new HandlerThread(BlurScreenLayout.class.getName());
        this.blurThread.start();
        HandlerThread handlerThread = this.blurThread;
        this.blurHandler = new Handler(handlerThread.getLooper());
        setAlpha(0f);
        this.launcher = Launcher.getLauncher(getContext());
    }

    public final void setDefaultBitmap(Bitmap bitmap) {
        this.defaultBitmap = bitmap;
    }

    public final Bitmap getDefaultBitmap() {
        return this.defaultBitmap;
    }

    public final boolean getNeedToCreateBLur() {
        return this.needToCreateBlur;
    }

    public final void setNeedToCreateBLur(boolean needToCreateBlur) {
        this.needToCreateBlur = needToCreateBlur;
    }

    public final void updateBlurBackground(DragLayer dragLayer, TaskDispatcher2 taskDispatcher2) {
        Bitmap dragLayerBitmap = null;
        if (this.needToCreateBlur) {
            // Snapshots are skipped on mid-RAM devices and below Android O, which leaves
            // dragLayerBitmap null so the default-bitmap path is taken.
            if (!(IconUtils.isMidRamDevice(getContext()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O)) {
                try {
                    int width = dragLayer.getMeasuredWidth();
                    int height = dragLayer.getMeasuredHeight();
                    // A layer not yet measured reports zero size, and skipping it avoids a
                    // zero-height bitmap and an infinite scale. Example: a 1080 x 2340 layer gives
                    // scale 65/1080 ≈ 0.0602 and a 65 x 140 bitmap, and the canvas scale makes the
                    // whole layer fit inside it.
                    if (width > 0 && height > 0) {
                        // Snapshot of the drag layer scaled down to 65 px wide
                        float scale = ((float) 65) / ((float) width);
                        dragLayerBitmap = Bitmap.createBitmap(65, (int) (((float) height) * scale), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(dragLayerBitmap);
                        canvas.scale(scale, scale);
                        dragLayer.draw(canvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A drawing failure falls back to the default bitmap.
                    dragLayerBitmap = null;
                }
            }
        }
        Launcher launcher = this.launcher;
        this.defaultBitmap = launcher != null ? launcher.getDefaultBlurBitmap() : null;
        // The worker path needs both a usable default bitmap and a mutable snapshot. Otherwise the
        // default bitmap, if present and not recycled, becomes the plain background and nothing is
        // posted.
        if (this.defaultBitmap == null || dragLayerBitmap == null || this.defaultBitmap.isRecycled() || !dragLayerBitmap.isMutable()) {
            Bitmap bitmap2 = defaultBitmap;
            if (!(bitmap2 == null || bitmap2.isRecycled())) {
                setBackground(new BitmapDrawable(getResources(), defaultBitmap));
                return;
            }
            return;
        }
        Handler handler = this.blurHandler;
        if (handler != null) {
            // Dropping queued work first means only the newest snapshot is processed when updates
            // arrive faster than the worker runs.
            handler.removeCallbacksAndMessages(null);
        }
        Handler handler2 = this.blurHandler;
        if (handler2 != null) {
            handler2.post(new DispatchTask(dragLayerBitmap, this, taskDispatcher2, 6));
        }
    }

    public final void setWallpaperBlurBackground(boolean toFront) {
        Launcher launcher2 = this.launcher;
        if (!(launcher2 == null || launcher2.getDefaultBlurBitmap() == null)) {
            Launcher launcher3 = this.launcher;
            if (!(launcher3 != null ? launcher3.getDefaultBlurBitmap() : null).isRecycled()) {
                setBackground(new BitmapDrawable(getResources(), this.launcher != null ? this.launcher.getDefaultBlurBitmap() : null));
            }
        }
        if (toFront) {
            bringToFront();
        }
    }

    public final void setDim(float dim) {
        if (getBackground() != null) {
            setAlpha(dim);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.blurThread == null) {
            this.blurThread = new HandlerThread(BlurScreenLayout.class.getName());
            HandlerThread handlerThread = this.blurThread;
            handlerThread.start();
            HandlerThread handlerThread2 = this.blurThread;
            this.blurHandler = new Handler(handlerThread2.getLooper());
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Thread thread = this.blurThread;
        if (thread != null) {
            if (thread.isAlive()) {
                HandlerThread handlerThread = this.blurThread;
                handlerThread.quitSafely();
            }
        }
        this.blurThread = null;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != View.VISIBLE) {
            // Hiding disables snapshot capture until setNeedToCreateBLur(true) is called and
            // replaces the background with color 0, which is transparent; exceptions from that
            // call are swallowed.
            this.needToCreateBlur = false;
            try {
                setBackgroundColor(DEFAULT_VALUE);
            } catch (Throwable throwable) {
                throwable.getMessage();
            }
        }
    }
}
