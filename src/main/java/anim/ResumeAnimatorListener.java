package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import helper.OpenAppAnimation;

/**
 * Ends the zoom back of an icon on return to home: the icon is left at its normal size.
 */
public class ResumeAnimatorListener extends AnimatorListenerAdapter {
    private final OpenAppAnimation animation;
    private final View view;

    public ResumeAnimatorListener(OpenAppAnimation animation, View view) {
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.setScaleX(1f);
        view.setScaleY(1f);
        animation.scaleBackAnimator = null;
    }
}
