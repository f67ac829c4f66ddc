package com.welrovan.ioslauncher.view.alphabetrecycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with a letter index along its right edge. The letters are the sections of an
 * adapter that is a SectionIndexer; touching one scrolls to its first row.
 */
public class AlphabetIndexFastScrollRecyclerView extends RecyclerView {
    public final IndexFastScroller scroller;

    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new IndexFastScroller(this);
    }

    /** Whether the letter under the finger is drawn in the highlight colour. */
    public void setIndexBarHighLateTextVisibility(boolean shown) {
        scroller.highlightShown = shown;
        invalidate();
    }

    public void setIndexbarHighLateTextColor(int colorRes) {
        scroller.highlightColor = getContext().getColor(colorRes);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        scroller.draw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scroller.contains(event.getX()) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scroller.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
