/*
 * Passes every event to the gesture detector first, then uses it to move the card. ACTION_DOWN
 * records the finger's offset from the card, ACTION_MOVE follows the finger, and any other action
 * animates the card back to its place in 200 ms. The listener consumes every event.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.welrovan.ioslauncher.view.SponsoredView;

/**
 * Touches on the sponsored card: taps go to the gesture detector; a drag moves the card with the
 * finger and it slides back to its place when released.
 */
public final class SponsoredTouchListener implements View.OnTouchListener {
    public final SponsoredView view;
    public final GestureDetector gestureDetector;
    public final FrameLayout.LayoutParams layoutParams;
    public final View card;

    public SponsoredTouchListener(SponsoredView view, GestureDetector gestureDetector, FrameLayout.LayoutParams layoutParams, View card) {
        this.view = view;
        this.gestureDetector = gestureDetector;
        this.layoutParams = layoutParams;
        this.card = card;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Subtracting the current translation lets a drag that starts while the card is
                // still returning go on without a jump. For example, rawX 300 with translationX 20
                // stores 280.
                view.downX = event.getRawX() - card.getTranslationX();
                view.downY = event.getRawY() - card.getTranslationY();
                break;
            case MotionEvent.ACTION_MOVE:
                card.setTranslationX(event.getRawX() - view.downX);
                card.setTranslationY(event.getRawY() - view.downY);
                break;
            default:
                // Up, cancel and pointer down or up all end here and send the card back to its
                // place.
                card.animate().translationX(0f).translationY(0f).setDuration(200L).start();
                break;
        }
        return true;
    }
}
