/*
 * Turns horizontal drags on the scrolling page indicator into one-page steps. Each touch event
 * first goes to the parent's gesture detector. ACTION_DOWN then records the anchor x and the
 * indicator's current page. A move that travels far enough from the anchor steps one page left or
 * right, clamped to the page range. ACTION_UP or ACTION_CANCEL schedules the spotlight-hide
 * runnable. The page, the anchor x and that runnable all live on the shared parent object.
 */
package app.widget.ads;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.d_2;

import app.icons.IconUtils;

import com.welrovan.ioslauncher.widget.ScrollingIndicatorParent;
import com.welrovan.ioslauncher.widget.ScrollingPagerIndicator;

public final class IndicatorTouchListener implements View.OnTouchListener {
    public final ScrollingIndicatorParent parent;

    public IndicatorTouchListener(ScrollingIndicatorParent scrollingIndicatorParent) {
        this.parent = scrollingIndicatorParent;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ScrollingIndicatorParent scrollingIndicatorParent = this.parent;
        GestureDetector gestureDetector = scrollingIndicatorParent.gestureDetector;
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }
        // Action 2 is ACTION_MOVE.
        if (motionEvent.getAction() == 2) {
            float x = motionEvent.getX() - scrollingIndicatorParent.pageOffset;
            ScrollingPagerIndicator pageIndicator = scrollingIndicatorParent.pageIndicator;
            int markerOffset = pageIndicator.markerOffset;
            // Threshold example: markerSize 20 and markerOffset 4 give 20/2 + 4 = 14 px, so a 10
            // px drag does nothing and a 15 px drag steps a page.
            if (Math.abs(x) >= pageIndicator.markerSize / 2 + markerOffset) {
                // In right-to-left layouts the sign flips, so the drag direction maps to pages the
                // other way round.
                if (scrollingIndicatorParent.rtl) {
                    x *= -1.0f;
                }
                int i = scrollingIndicatorParent.indicatorPage;
                if (x > 0.0f) {
                    i++;
                } else {
                    i--;
                }
                // Clamped into 0..pageCount-1, so dragging past either end leaves the page
                // unchanged and no vibration or callback fires.
                if (i < 0) {
                    i = 0;
                } else if (i >= pageIndicator.pageCount) {
                    i = pageIndicator.pageCount - 1;
                }
                // Only a real page change vibrates, hides a visible spotlight and notifies the
                // page listener.
                if (i != scrollingIndicatorParent.indicatorPage) {
                    scrollingIndicatorParent.indicatorPage = i;
                    IconUtils.vibrate(view);
                    if (scrollingIndicatorParent.searchSpotlight.getVisibility() == 0) {
                        scrollingIndicatorParent.hideSpotlight();
                    }
                    PageChangedListener pageChangedListener = scrollingIndicatorParent.pageChangedListener;
                    if (pageChangedListener != null) {
                        pageChangedListener.onPageChanged(scrollingIndicatorParent.indicatorPage);
                    }
                }
                // The anchor moves after any step past the threshold, even a clamped one, so the
                // next step needs another full threshold of travel.
                scrollingIndicatorParent.pageOffset = motionEvent.getX();
            }
        } else if (motionEvent.getAction() == 0) {
            scrollingIndicatorParent.pageOffset = motionEvent.getX();
            scrollingIndicatorParent.indicatorPage = scrollingIndicatorParent.pageIndicator.currentPage;
        } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            d_2 runnable = scrollingIndicatorParent.hideSpotlightRunnable;
            // Removing first leaves a single pending hide, which runs 1999 ms after the latest
            // lift or cancel.
            scrollingIndicatorParent.removeCallbacks(runnable);
            scrollingIndicatorParent.postOnAnimationDelayed(runnable, 1999);
        }
        // Returning true consumes every event, so the later moves of the gesture keep arriving
        // here.
        return true;
    }
}
