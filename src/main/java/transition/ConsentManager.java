package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.welrovan.ioslauncher.view.SponsoredView;

/**
 * Scale animation of the sponsored card: marks the view busy while it runs and hides it once a
 * scale-down ends.
 */
public final class ConsentManager extends AnimatorListenerAdapter {
    public final SponsoredView view;
    public final boolean show;

    public ConsentManager(SponsoredView view, boolean show) {
        this.view = view;
        this.show = show;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.isAnimating = false;
        if (!show) {
            view.setVisibility(View.GONE);
        }
    }
}
