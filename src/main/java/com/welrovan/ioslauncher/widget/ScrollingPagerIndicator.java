/*
 * Draws pageCount dots in a centred row, with the dot at currentPage opaque white and the others
 * half-transparent white. The public fields are read at measure and draw time, and setting them
 * triggers neither, so a caller must request layout or a redraw itself.
 */
package com.welrovan.ioslauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page dots of home: one dot per page, the current one brighter.
 */
public class ScrollingPagerIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The gap between two dots, in px. */
    public int markerOffset;
    /** The diameter of a dot, in px. */
    public int markerSize;
    public int pageCount;
    public int currentPage;

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        markerSize = Math.round(7 * density);
        markerOffset = Math.round(8 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight()
                + Math.max(1, pageCount) * (markerSize + markerOffset) - markerOffset;
        int height = getPaddingTop() + getPaddingBottom() + markerSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = markerSize / 2f;
        float total = pageCount * (markerSize + markerOffset) - markerOffset;
        // The row is centred in the actual width, and x starts at the first dot's centre, half a
        // dot in.
        float x = (getWidth() - total) / 2f + r;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            // A currentPage outside 0 to pageCount−1 leaves every dot dim.
            mPaint.setColor(i == currentPage ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x, y, r, mPaint);
            x += markerSize + markerOffset;
        }
    }
}
