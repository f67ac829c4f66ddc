package listener;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends a fade-out: kind 0 hides the view that faded once the animation is over.
 */
public final class DismissAnimationListener implements Animation.AnimationListener {
    private final Object target;
    private final int kind;

    public DismissAnimationListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 0) {
            ((View) target).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
