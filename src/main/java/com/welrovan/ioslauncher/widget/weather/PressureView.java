/*
 * Draws a pressure dial: a 260-degree arc of 53 ticks, L and H labels, an hPa caption, the value
 * as a whole number and a needle pointing to it. Sizes derive from a fraction in
 * R.dimen.pressure_width_screen times the screen width, while positions use the view's own width
 * and height. setData stores the value and invalidates, so each change redraws through onDraw.
 * onDraw reuses one Paint and sets its style, color and stroke again on every pass.
 */
package com.welrovan.ioslauncher.widget.weather;

import app.core.FragmentHelpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.launcheriphone.ioslauncher.R;

public final class PressureView extends View {
    /**
     * Raw value from setData; it is shown truncated to int and mapped to the needle angle.
     */
    private float data;
    private Paint pressPaint;
    /**
     * Box centred horizontally below the ticks, built lazily on the first draw and kept afterwards
     * unless replaced through setTextRect.
     */
    private Rect textRect;

    public PressureView(Context context) {
        super(context);
        // Flag 1 turns on anti-aliasing, and centre alignment makes each drawText x coordinate the
        // middle of the text.
        this.pressPaint = new Paint(1);
        this.pressPaint.setTextAlign(Paint.Align.CENTER);
    }

    public PressureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pressPaint = new Paint(1);
        this.pressPaint.setTextAlign(Paint.Align.CENTER);
    }

    public PressureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.pressPaint = new Paint(1);
        this.pressPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final void setData(float value) {
        this.data = value;
        invalidate();
    }

    public final Paint getPressPaint() {
        return this.pressPaint;
    }

    public final void setPressPaint(Paint paint) {
        this.pressPaint = paint;
    }

    public final Rect getTextRect() {
        return this.textRect;
    }

    public final void setTextRect(Rect rect) {
        this.textRect = rect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TypedValue outValue = new TypedValue();
        getResources().getValue(R.dimen.pressure_width_screen, outValue, true);
        // Scale base: for example, a fraction of 0.5 on a 1080-pixel-wide screen gives 540, so
        // step below is about 15.4 pixels.
        float pressuseWidth = outValue.getFloat() * getResources().getDisplayMetrics().widthPixels;
        this.pressPaint.setStyle(Paint.Style.FILL);
        this.pressPaint.setShader(null);
        this.pressPaint.setColor(Color.parseColor("#30ffffff"));
        this.pressPaint.setStrokeWidth((1.2f * pressuseWidth) / 200.0f);
        this.pressPaint.setStrokeCap(Paint.Cap.BUTT);
        this.pressPaint.setStrokeJoin(Paint.Join.MITER);
        canvas.save();
        // Pre-rotating by -135 and adding 5 before each tick puts the first tick at -130 degrees
        // and the 53rd at -135 + 53 × 5 = 130, the same limits the needle is clamped to.
        canvas.rotate(-135.0f, getWidth() / 2.0f, getHeight() / 2.0f);
        float step = pressuseWidth / 35.0f;
        // Scale ticks, 5 degrees apart
        int i = 0;
        while (i < 53) {
            i++;
            canvas.rotate(5.0f, getWidth() / 2.0f, getHeight() / 2.0f);
            // Each tick runs radially from step to 2 × step below the top edge, rotated about the
            // view centre.
            canvas.drawLine(getWidth() / 2.0f, step, getWidth() / 2.0f, 2.0f * step, this.pressPaint);
        }
        // Restore undoes the tick rotations so the labels below are drawn upright.
        canvas.restore();
        this.pressPaint.setTextSize((3.7f * pressuseWidth) / 100.0f);
        this.pressPaint.setColor(-1);
        this.pressPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 0));
        canvas.drawText("L", (getWidth() / 4.0f) + (step / 2.0f), getHeight() - step, this.pressPaint);
        canvas.drawText("H", ((getWidth() * 3.0f) / 4.0f) - (step / 2.0f), getHeight() - step, this.pressPaint);
        canvas.drawText("hPa", getWidth() / 2.0f, ((getHeight() * 3.0f) / 4.0f) - ((4 * step) / 5.0f), this.pressPaint);
        this.pressPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
        this.pressPaint.setTextSize((5.5f * pressuseWidth) / 100.0f);
        // The int cast truncates toward zero, so 1013.7 shows as 1013.
        canvas.drawText(FragmentHelpers.appendIntString(new StringBuilder(), (int) this.data, ""), getWidth() / 2.0f, (getHeight() / 2.0f) + (step / 2.0f), this.pressPaint);
        this.pressPaint.setStrokeWidth((2.2f * pressuseWidth) / 200.0f);
        this.pressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.pressPaint.setStrokeJoin(Paint.Join.ROUND);
        // Computed only while null, so its size comes from the first draw's dimensions and a later
        // resize keeps the old box.
        if (this.textRect == null) {
            int heightText = (int) (pressuseWidth / 20.0f);
            float top = step * 3.0f;
            this.textRect = new Rect((getWidth() - heightText) / 2, (int) top, (getWidth() + heightText) / 2, (int) (top + heightText));
        }
        canvas.save();
        // Needle angle, clamped to the dial
        float degree = (this.data * 2.25f) - 135.0f;
        if (degree <= -130.0f) {
            degree = -130.0f;
        }
        if (degree >= 130.0f) {
            degree = 130.0f;
        }
        canvas.rotate(degree, getWidth() / 2.0f, getHeight() / 2.0f);
        // The needle spans from two-thirds of step to 2⅓ step below the top edge, so it overlaps
        // the tick band.
        float needleEnd = (2 * step) + (step / 3.0f);
        canvas.drawLine(getWidth() / 2.0f, (2 * step) / 3.0f, getWidth() / 2.0f, needleEnd, this.pressPaint);
        // Nothing more is drawn in this pass, so these settings reach only other users of the
        // shared Paint that getPressPaint exposes.
        this.pressPaint.setStyle(Paint.Style.STROKE);
        this.pressPaint.setStrokeWidth(step);
        this.pressPaint.setStrokeCap(Paint.Cap.BUTT);
        this.pressPaint.setStrokeJoin(Paint.Join.MITER);
        canvas.restore();
    }
}
