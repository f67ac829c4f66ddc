/*
 * Paints a rounded rectangle that fills the view behind its children. The rectangle is one colour
 * whose own alpha is scaled by a separate factor, and each setter triggers a redraw.
 * setDisableDraw skips the rectangle but still lets the superclass draw.
 */
package com.welrovan.ioslauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout over a rounded rectangle of one colour at a given alpha (white at 0.4 lightens the
 * wallpaper, dark grey darkens it).
 */
public class DarkenRoundedBackgroundFrameLayout extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * The corner radius in px serves as both the x and y radius; 0 gives square corners.
     */
    private float mRadius;
    private int mBackGroundColor = Color.WHITE;
    private float mAlphaBackground = 1f;
    private boolean mDisableDraw;

    public DarkenRoundedBackgroundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, and without this the rectangle would never be
        // painted.
        setWillNotDraw(false);
    }

    public void setRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    public void setRadius(int radius) {
        setRadius((float) radius);
    }

    public float getMRadius() {
        return mRadius;
    }

    public void setBackGroundColor(int color) {
        mBackGroundColor = color;
        invalidate();
    }

    public void setAlphaBackground(float alpha) {
        mAlphaBackground = alpha;
        invalidate();
    }

    /** Stops drawing the rounded rectangle, for a glass background drawn instead. */
    public void setDisableDraw(boolean disable) {
        mDisableDraw = disable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mDisableDraw) {
            mPaint.setColor(mBackGroundColor);
            // The colour's alpha is multiplied rather than replaced. Opaque white (255) at 0.4
            // gives alpha 102, while a colour already at 128 gives 51.
            mPaint.setAlpha(Math.round(Color.alpha(mBackGroundColor) * mAlphaBackground));
            mRect.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
        }
        super.onDraw(canvas);
    }
}
