package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Applies the animated value as the view's scale on both axes.
 */
public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ScaleUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
