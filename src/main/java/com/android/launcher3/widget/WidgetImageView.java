/*
 * Draws a bitmap at its own aspect ratio, shrunk to fit the view but never enlarged, and centred.
 * onDraw and callers of getBitmapBounds share one computed rectangle.
 */
package com.android.launcher3.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a widget preview bitmap centred and scaled down to fit.
 */
public class WidgetImageView extends View {
    private final Rect mDstRect = new Rect();
    private Bitmap mBitmap;

    public WidgetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /** Where the bitmap is drawn, in this view's coordinates. */
    public Rect getBitmapBounds() {
        if (mBitmap != null) {
            // The scale is the smaller of the two fit ratios, capped at 1 so a small bitmap keeps
            // its size. For example, a 400×200 bitmap in a 200×200 view gets min(0.5, 1.0) = 0.5
            // and is drawn 200×100 with top 50.
            float scale = Math.min(1f, Math.min(getWidth() / (float) mBitmap.getWidth(),
                    getHeight() / (float) mBitmap.getHeight()));
            int w = (int) (mBitmap.getWidth() * scale);
            int h = (int) (mBitmap.getHeight() * scale);
            int left = (getWidth() - w) / 2;
            int top = (getHeight() - h) / 2;
            mDstRect.set(left, top, left + w, top + h);
        }
        // The same Rect object is returned and overwritten on every call. With no bitmap it holds
        // the last computed bounds, or is empty.
        return mDstRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, null, getBitmapBounds(), null);
        }
    }
}
