/*
 * Draws a bitmap stretched over the view, then erases parts of it with linear alpha masks so the
 * bottom, and optionally the right and left sides, fade out. The setters only store fractions of
 * the view size for the next onDraw; they do not call invalidate. setDisplay shows the view once
 * progress nears completion, and the view starts GONE.
 */
package com.android.launcher3.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

public class GradientView extends View {
    /**
     * Fraction of the width, from the left edge, over which the left side fades; zero or less
     * skips it.
     */
    private float gradientLeftX;
    /**
     * Fraction of the height, up from the bottom, that fades; 0.25 on a 400-pixel view masks rows
     * 300 to 400.
     */
    private float gradientPercentY = 0.0F;
    /**
     * Fraction of the width, from the right edge, that fades; zero or less skips it.
     */
    private float gradientRightX = 0.0F;
    private Paint mGradientPaint = new Paint();
    public BitmapDrawable mDrawable;

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mGradientPaint.setAntiAlias(true);
        this.mGradientPaint.setDither(true);
        // DST_IN keeps the drawn bitmap only where the gradient is opaque
        this.mGradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        setVisibility(View.GONE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BitmapDrawable bitmapDrawable = this.mDrawable;
        if (bitmapDrawable != null) {
            LinearGradient gradient;
            int height = getHeight();
            int width = getWidth();
            // The offscreen layer keeps DST_IN to this bitmap; drawing straight to the canvas
            // would also erase what lies beneath the view.
            int saveCount = canvas.saveLayer(0.0F, 0.0F, width, height, null);
            bitmapDrawable.setBounds(0, 0, width, height);
            bitmapDrawable.draw(canvas);
            int gradientStart = (int) ((1.0F - this.gradientPercentY) * height);
            // Color 0 has zero alpha, so under DST_IN the bitmap is cleared progressively toward
            // the bottom edge.
            gradient = new LinearGradient(
                    0.0F, gradientStart, 0.0F, height,
                    -16777216, 0, Shader.TileMode.CLAMP);
            this.mGradientPaint.setShader(gradient);
            canvas.drawRect(0.0F, gradientStart, getWidth(), height, this.mGradientPaint);
            if (this.gradientRightX > 0.0F) {
                // With width 200 and gradientRightX 0.1, the fade starts at x 180 and ends at the
                // last pixel column.
                gradientStart = (int) (getWidth() * (1.0F - this.gradientRightX));
                int gradientEnd = getWidth() - 1;
                gradient = new LinearGradient(
                        gradientStart, 0.0F, gradientEnd, 0.0F, -16777216, 0, Shader.TileMode.CLAMP);
                this.mGradientPaint.setShader(gradient);
                canvas.drawRect(gradientStart, 0.0F, getWidth(), height, this.mGradientPaint);
            }
            if (this.gradientLeftX > 0.0F) {
                gradientStart = (int) (getWidth() * this.gradientLeftX);
                // The gradient runs backwards from gradientStart to x 1, so the fade is strongest
                // at the left edge.
                gradient = new LinearGradient(
                        gradientStart, 0.0F, 1.0F, 0.0F,
                        -16777216, 0, Shader.TileMode.CLAMP);
                this.mGradientPaint.setShader(gradient);
                canvas.drawRect(0.0F, 0.0F, gradientStart, height, this.mGradientPaint);
            }
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Visibility is changed only when it differs from the target, avoiding repeated setVisibility
     * calls while progress moves.
     */
    public void setDisplay(float progress) {
        if (progress >= 0.99F) {
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
        } else if (progress < 0.99F) {
            if (getVisibility() == View.VISIBLE) {
                setVisibility(View.GONE);
            }
        }
    }

    public void setGradientLeftX(float leftX) {
        this.gradientLeftX = leftX;
    }

    public void setGradientPercent(float percentY) {
        this.gradientPercentY = percentY;
    }

    public void setGradientRightX(float rightX) {
        this.gradientRightX = rightX;
    }
}
