/*
 * Draws an adapter's sections as a column of letters in a strip along the list's right edge, and
 * scrolls the list to the section under the finger. The host RecyclerView calls draw after its own
 * drawing and offers touches here first. draw refreshes the cached sections that scrollTo relies
 * on, so scrolling does nothing until a draw has seen a SectionIndexer adapter with sections.
 * While a strip touch is held, the touched letter can be highlighted, and touchListener is told
 * when the touch starts and ends.
 */
package com.welrovan.ioslauncher.view.alphabetrecycleview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fastscroll.ScrollTouchListener;

/**
 * The letter index of AlphabetIndexFastScrollRecyclerView: draws the adapter's sections in a
 * column and scrolls the list to the section under the finger.
 */
public final class IndexFastScroller {
    private final RecyclerView recyclerView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This 20dp width is used both for hit-testing and for centring the letters.
     */
    private final float barWidth;
    private Object[] sections;
    /**
     * A value of -1 means no section is selected; it is reset when the touch ends.
     */
    private int currentSection = -1;
    private boolean touching;
    public ScrollTouchListener touchListener;
    public boolean highlightShown;
    public int highlightColor = Color.BLUE;

    IndexFastScroller(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        float density = recyclerView.getResources().getDisplayMetrics().density;
        barWidth = 20 * density;
        paint.setTextSize(11 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    boolean contains(float x) {
        // The test passes only for a SectionIndexer adapter, so a list without sections keeps all
        // its touches.
        return recyclerView.getAdapter() instanceof SectionIndexer && x >= recyclerView.getWidth() - barWidth;
    }

    void draw(Canvas canvas) {
        if (!(recyclerView.getAdapter() instanceof SectionIndexer)) {
            return;
        }
        sections = ((SectionIndexer) recyclerView.getAdapter()).getSections();
        if (sections == null || sections.length == 0) {
            return;
        }
        float rowHeight = rowHeight();
        float x = recyclerView.getWidth() - barWidth / 2;
        for (int i = 0; i < sections.length; i++) {
            boolean highlighted = highlightShown && touching && i == currentSection;
            paint.setColor(highlighted ? highlightColor : Color.GRAY);
            paint.setFakeBoldText(highlighted);
            // Row i spans rowHeight·i to rowHeight·(i+1). Raising the baseline by the descent
            // keeps each letter inside the bottom of its row.
            canvas.drawText(String.valueOf(sections[i]), x, rowHeight * (i + 1) - paint.descent(), paint);
        }
    }

    boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down outside the strip is left to the RecyclerView, and the later moves of
                // that gesture return false because touching stays false.
                if (!contains(event.getX())) {
                    return false;
                }
                touching = true;
                if (touchListener != null) {
                    touchListener.touchDown();
                }
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    scrollTo(event.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching) {
                    touching = false;
                    currentSection = -1;
                    if (touchListener != null) {
                        touchListener.touchUp();
                    }
                    recyclerView.invalidate();
                    return true;
                }
                return false;
            default:
                // Other actions, such as an extra pointer, are claimed only while a strip touch is
                // in progress.
                return touching;
        }
    }

    private float rowHeight() {
        // Rows split the full height equally; the max keeps a zero count from dividing by zero.
        return (float) recyclerView.getHeight() / Math.max(sections.length, 1);
    }

    private void scrollTo(float y) {
        if (sections == null || sections.length == 0) {
            return;
        }
        // Maps y to a row and clamps it. With 26 sections on a 520px list the rows are 20px, so
        // y=95 gives section 4, while y=-10 and y=600 clamp to 0 and 25.
        int section = Math.max(0, Math.min(sections.length - 1, (int) (y / rowHeight())));
        currentSection = section;
        int position = ((SectionIndexer) recyclerView.getAdapter()).getPositionForSection(section);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A LinearLayoutManager puts the section's first row at the very top; other managers only
        // bring that row into view.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else if (layoutManager != null) {
            layoutManager.scrollToPosition(position);
        }
        recyclerView.invalidate();
    }
}
