/*
 * Draws a loading indicator made of a translucent filled circle, a ring stroked with a sweep
 * gradient, and a short rounded horizontal line across the center. The three Paint objects are
 * static and created lazily by the first constructor call, then reused by every instance. resize
 * and onBoundsChange compute the center, radius, stroke widths and ring shader that draw later
 * reads. Because the paints are shared, the stroke widths and shader from the most recent resize
 * apply to all instances.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

public final class LoadingIndicatorDrawable extends Drawable {
    public static Paint fillPaint;
    public static Paint linePaint;
    public static Paint ringPaint;
    public float centerX;
    public float centerY;
    /**
     * Colors pair with positions: transparent (0) at 0 and 0.5, opaque white (-1) at 0.125 and
     * 0.625, so the sweep shows two fading white arcs around the ring.
     */
    public final int[] colors = {0, -1, 0, -1, 0};
    public final float[] positions = {0.0f, 0.125f, 0.5f, 0.625f, 1.0f};
    public float radius;
    public final boolean showRing;
    public final int size;

    public LoadingIndicatorDrawable(int size) {
        this.size = size;
        this.showRing = true;
        if (fillPaint == null) {
            // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the circle and line edges.
            Paint paint = new Paint(1);
            fillPaint = paint;
            paint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(-2133792769);
        }
        if (linePaint == null) {
            Paint paint = new Paint(1);
            linePaint = paint;
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            linePaint.setColor(-1);
        }
        if (ringPaint == null) {
            Paint paint = new Paint(1);
            ringPaint = paint;
            paint.setStyle(Paint.Style.STROKE);
        }
        resize(size, size);
    }

    /**
     * Uses 90% of the given size so the indicator leaves a margin. For example, size 100 gives
     * scaled 90, center (45, 45), radius 45, ring stroke 4.5 and line stroke 9.
     */
    public final void resize(int width, int height) {
        int scaledWidth = (int) (((double) width) * 0.9d);
        int scaledHeight = (int) (((double) height) * 0.9d);
        float cx = ((float) scaledWidth) / 2.0f;
        this.centerX = cx;
        float cy = ((float) scaledHeight) / 2.0f;
        this.centerY = cy;
        float min = ((float) Math.min(scaledWidth, scaledHeight)) / 2.0f;
        this.radius = min;
        ringPaint.setStrokeWidth(min / 10.0f);
        linePaint.setStrokeWidth(this.radius / 5.0f);
        ringPaint.setShader(new SweepGradient(cx, cy, this.colors, this.positions));
    }

    @Override
    public final void draw(Canvas canvas) {
        float cx = this.centerX;
        float cy = this.centerY;
        canvas.drawCircle(cx, cy, this.radius, fillPaint);
        if (this.showRing) {
            // Subtracting half the stroke width keeps the whole ring stroke inside the filled
            // circle; with radius 45 and stroke 4.5 the ring is drawn at radius 42.75.
            canvas.drawCircle(this.centerX, this.centerY, this.radius - (ringPaint.getStrokeWidth() / 2.0f), ringPaint);
        }
        // The line spans 80% of the radius in total; with radius 45 and center 45 it runs from x
        // 27 to x 63.
        float halfLength = this.radius * 0.4f;
        canvas.drawLine(this.centerX - halfLength, this.centerY, this.centerX + halfLength, this.centerY, linePaint);
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.size;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.size;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the fill and ring colors include transparency.
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        resize(rect.width(), rect.height());
        // This overrides the center from resize with the bounds center, which includes the bounds
        // offset. The ring shader is then rebuilt around the same center.
        this.centerX = (float) rect.centerX();
        this.centerY = (float) rect.centerY();
        ringPaint.setShader(new SweepGradient(this.centerX, this.centerY, this.colors, this.positions));
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
