package com.welrovan.ioslauncher.widget.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The min/max bar of a daily forecast row: a track for the whole week's range with the day's part of
 * it filled.
 */
public class RangeSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float start;
    private float end;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x40FFFFFF);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(Color.rgb(255, 200, 60));
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    // The day's min and max within the range of all shown days.
    public void setRange(int min, int max, int rangeMin, int rangeMax) {
        float span = Math.max(1, rangeMax - rangeMin);
        start = Math.max(0f, Math.min(1f, (min - rangeMin) / span));
        end = Math.max(start, Math.min(1f, (max - rangeMin) / span));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getHeight() / 2f;
        float left = getPaddingLeft() + stroke / 2f;
        float width = getWidth() - getPaddingRight() - stroke / 2f - left;
        float y = getHeight() / 2f;
        trackPaint.setStrokeWidth(stroke);
        rangePaint.setStrokeWidth(stroke);
        canvas.drawLine(left, y, left + width, y, trackPaint);
        canvas.drawLine(left + width * start, y, left + width * end, y, rangePaint);
    }
}
