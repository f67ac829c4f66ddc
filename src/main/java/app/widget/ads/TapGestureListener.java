/*
 * Reacts to taps on the scrolling indicator parent. The runnable is read from the parent at tap
 * time, so a later change to it takes effect.
 */
package app.widget.ads;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.welrovan.ioslauncher.widget.ScrollingIndicatorParent;

/**
 * Runs the parent's searchRunnable on a single tap, if it is set.
 */
public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ScrollingIndicatorParent parent;

    public TapGestureListener(ScrollingIndicatorParent scrollingIndicatorParent) {
        this.parent = scrollingIndicatorParent;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Runnable runnable = this.parent.searchRunnable;
        if (runnable != null) {
            runnable.run();
        }
        // Returns the superclass result, which for SimpleOnGestureListener is false, so the tap is
        // not reported as consumed.
        return super.onSingleTapUp(motionEvent);
    }
}
