/*
 * GestureDetector callbacks for the sponsored card that claim each touch from its down event and
 * act only on a single tap.
 */
package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.welrovan.ioslauncher.view.SponsoredView;

/**
 * Taps on the sponsored card: a single tap runs the view's premium action.
 */
public final class SponsoredGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SponsoredView view;
    public final int kind;

    public SponsoredGestureListener(SponsoredView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event is what lets GestureDetector go on to report the tap.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // With no action set, the tap is still consumed.
        if (view.onPremiumClick != null) {
            view.onPremiumClick.run();
        }
        return true;
    }
}
