/*
 * Draws a row of passcode dots: a stroked ring for each of digitCount slots and a filled disc over
 * the first filledCount slots. Geometry lives in cachedWidth, cachedHeight, radius and spacing,
 * and onDraw recomputes it when the size or sizeDirty changes. setFillCount and setPassCodeSize
 * redraw; the plain setters only store values. suppressDraw hides the fills for one draw pass.
 * highlightLast paints the last slot with highlightPaint. A pulse animator from 255 to 0 is built
 * with listeners that receive this view, but this class never starts it.
 */
package com.welrovan.ioslauncher.view.passcode;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.d_2;

import animator.AnimatorUpdateDispatcher;

import com.launcheriphone.ioslauncher.R;

public final class PassCodeView extends View {
    public String logTag = "PassCodeView";
    public boolean sizeDirty;
    public int digitCount = 6;
    public int filledCount;
    public Paint filledPaint;
    public Paint highlightPaint;
    public Paint strokePaint;
    public int cachedWidth;
    public int cachedHeight;
    public float strokeWidth;
    public float radius;
    public float spacing;
    public boolean highlightLast;
    public boolean suppressDraw;
    public ValueAnimator pulseAnimator;

    public PassCodeView(Context context , AttributeSet attrs) {
        super(context, attrs);
        // All three paints start with the same colour, so the highlight looks the same as a normal
        // fill until highlightPaint is changed.
        int color = getResources().getColor(R.color.default_color_passcode);
        this.filledPaint = new Paint();
        this.filledPaint.setAntiAlias(true);
        this.filledPaint.setColor(color);
        this.filledPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint = new Paint();
        this.highlightPaint.setAntiAlias(true);
        this.highlightPaint.setColor(color);
        this.highlightPaint.setStyle(Paint.Style.FILL);
        // The stroke width is both the ring's line width and the inset applied to each circle's
        // radius.
        this.strokeWidth = (float) context.getResources().getDimensionPixelSize(R.dimen.stroke_pass_code);
        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(color);
        this.strokePaint.setStrokeCap(Paint.Cap.BUTT);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.pulseAnimator = ValueAnimator.ofInt(new int[]{255, 0});
        // The repeat count is taken from digitCount at construction, 6, giving 7 runs in all.
        // Later changes to digitCount do not update it.
        this.pulseAnimator.setRepeatCount(this.digitCount);
        this.pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        this.pulseAnimator.setInterpolator(new DecelerateInterpolator());
        this.pulseAnimator.addListener(new d_2(this, 11));
        this.pulseAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 5));
    }

    public final String getLogTag() {
        return logTag;
    }

    public final boolean getSizeDirty() {
        return sizeDirty;
    }

    public final int getDigitCount() {
        return digitCount;
    }

    public final int getFilledCount() {
        return filledCount;
    }

    public final Paint getFilledPaint() {
        return filledPaint;
    }

    public final Paint getHighlightPaint() {
        return highlightPaint;
    }

    public final Paint getStrokePaint() {
        return strokePaint;
    }

    public final int getCachedWidth() {
        return cachedWidth;
    }

    public final int getCachedHeight() {
        return cachedHeight;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final float getRadius() {
        return radius;
    }

    public final float getSpacing() {
        return spacing;
    }

    public final boolean getHighlightLast() {
        return highlightLast;
    }

    public final boolean getSuppressDraw() {
        return suppressDraw;
    }

    public final ValueAnimator getPulseAnimator() {
        return pulseAnimator;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int width = this.cachedWidth;
        // Geometry is recomputed when the cache is empty, the view size changed or sizeDirty is set. Radius is half the
        // height and spacing is width / (digitCount + 1), giving equal margins: width 700 with 6
        // digits puts centres at x = 100, 200, ... 600.
        if (width == 0 || this.cachedHeight == 0 || this.sizeDirty
                || width != getWidth() || this.cachedHeight != getHeight()) {
            this.cachedWidth = getWidth();
            this.cachedHeight = getHeight();
            // The circle centres sit at y = height / 2. For height 40 and stroke 3, the rings have
            // radius 17 and their outer edge reaches 18.5, inside the view.
            this.radius = ((float) this.cachedHeight) / 2.0f;
            this.spacing = ((float) this.cachedWidth) / ((float) (this.digitCount + 1));
            // Clearing the flag means one setPassCodeSize call triggers exactly one recompute.
            this.sizeDirty = false;
        }
        int count = this.digitCount;
        // Slots are numbered 1 to digitCount inclusive; a count of 0 or less draws nothing.
        if (1 <= count) {
            int index = 1;
            while (true) {
                canvas.drawCircle(((float) index) * this.spacing, this.radius, this.radius - this.strokeWidth, this.strokePaint);
                // A slot is filled when index <= filledCount, so filledCount 0 fills none and
                // anything >= digitCount fills every slot. The disc is drawn over the ring at the
                // same radius.
                if (index <= this.filledCount && !this.suppressDraw) {
                    // highlightPaint is used only when highlightLast is set and the last slot is
                    // filled, which means filledCount >= digitCount.
                    if (!this.highlightLast || index != this.digitCount) {
                        canvas.drawCircle(((float) index) * this.spacing, this.radius, this.radius - this.strokeWidth, this.filledPaint);
                    } else {
                        canvas.drawCircle(((float) index) * this.spacing, this.radius, this.radius - this.strokeWidth, this.highlightPaint);
                    }
                }
                if (index == count) {
                    break;
                }
                index++;
            }
        }
        // Resetting here limits suppressDraw to a single pass; whoever sets it must still trigger
        // a redraw.
        this.suppressDraw = false;
    }

    public final void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public final void setSizeDirty(boolean sizeDirty) {
        this.sizeDirty = sizeDirty;
    }

    public final void setDigitCount(int digitCount) {
        this.digitCount = digitCount;
    }

    /**
     * Unlike setFillCount, this stores the count without invalidating, so the dots change only at
     * the next redraw.
     */
    public final void setFilledCount(int filledCount) {
        this.filledCount = filledCount;
    }

    public final void setFilledPaint(Paint filledPaint) {
        this.filledPaint = filledPaint;
    }

    public final void setFillCount(int filledCount) {
        this.filledCount = filledCount;
        invalidate();
    }

    public final void setHighlightPaint(Paint highlightPaint) {
        this.highlightPaint = highlightPaint;
    }

    public final void setStrokePaint(Paint strokePaint) {
        this.strokePaint = strokePaint;
    }

    public final void setCachedWidth(int cachedWidth) {
        this.cachedWidth = cachedWidth;
    }

    public final void setCachedHeight(int cachedHeight) {
        this.cachedHeight = cachedHeight;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public final void setHighlightLast(boolean highlightLast) {
        this.highlightLast = highlightLast;
    }

    public final void setSuppressDraw(boolean suppressDraw) {
        this.suppressDraw = suppressDraw;
    }

    public final void setPulseAnimator(ValueAnimator pulseAnimator) {
        this.pulseAnimator = pulseAnimator;
    }

    /**
     * Marks the geometry dirty so spacing is recomputed. For example, 4 digits at width 700 gives
     * spacing 140.
     */
    public final void setPassCodeSize(int digitCount) {
        this.digitCount = digitCount;
        sizeDirty = true;
        invalidate();
    }
}
