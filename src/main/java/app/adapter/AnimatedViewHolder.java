/*
 * Keeps one scale animation for a holder's target view and runs it in either direction over 300
 * ms. hide() shrinks the target to zero and, only if that run is not cancelled, then makes the
 * view INVISIBLE. show() makes the view VISIBLE at once while growing it back to full size, and
 * does nothing if it is already at scale 1 on both axes. Each call cancels whatever animation is
 * stored in the shared animator field before starting its own, so a later show or hide always wins
 * over an earlier one.
 */
package app.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnimatedViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the animation started last, so the next hide or show can cancel it before starting its
     * own.
     */
    public ObjectAnimator animator;
    public final View view;
    /**
     * View that gets scaled; it starts as the holder's own view, and when it is null both hide and
     * show do nothing.
     */
    public View target;

    public AnimatedViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        this.view = viewGroup;
        this.target = viewGroup;
    }

    public void hide() {
        if (this.target != null) {
            Animator objectAnimator = this.animator;
            if (objectAnimator != null) {
                Intrinsics.checkNotNull(objectAnimator);
                // Stops a running show so the two scale animations do not fight over the same
                // properties.
                objectAnimator.cancel();
            }
            ObjectAnimator duration = ObjectAnimator.ofPropertyValuesHolder(this.target, PropertyValuesHolder.ofFloat("scaleX", 0.0f), PropertyValuesHolder.ofFloat("scaleY", 0.0f));
            this.animator = duration;
            Intrinsics.checkNotNull(duration);
            duration.setDuration(300);
            Animator objectAnimator2 = this.animator;
            Intrinsics.checkNotNull(objectAnimator2);
            objectAnimator2.addListener(new AnimatorListenerAdapter() {
                // Set because Animator.cancel() also calls onAnimationEnd; without this flag, a
                // hide cut short by show() would still make the view invisible.
                boolean canceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A hide that ran to its end leaves the view invisible; show() makes it
                    // visible again.
                    if (!canceled && target != null) {
                        target.setVisibility(View.INVISIBLE);
                    }
                }
            });
            ObjectAnimator objectAnimator3 = animator;
            Intrinsics.checkNotNull(objectAnimator3);
            objectAnimator3.start();
        }
    }

    public void show() {
        Float scaleX;
        Float scaleY2;
        View view = this.target;
        if (view != null) {
            scaleX = Float.valueOf(view.getScaleX());

            boolean b = true;
            int n = 1;
            // b stays true only when scaleX is exactly 1.0f; a view caught mid-hide at 0.4 clears
            // it and is animated back up.
            if (scaleX == null || scaleX.floatValue() != ((float) n)) {
                b = false;

            }

            // Already fully shown: nothing to animate
            if (b) {
                if (target != null) {
                    scaleY2 = Float.valueOf(target.getScaleY());
                } else {
                    scaleY2 = null;
                }

                if (scaleY2 != null) {
                    // Returns early only when scaleY is also exactly 1.0f, so a view stretched on
                    // just one axis is still animated.
                    if (scaleY2.floatValue() == ((float) n)) {
                        return;
                    }

                }
            }
            Animator objectAnimator = this.animator;
            if (objectAnimator != null) {
                // Cancelling a pending hide fires its cancel callback, so its end callback leaves
                // the view visible.
                objectAnimator.cancel();
            }
            ObjectAnimator duration = ObjectAnimator.ofPropertyValuesHolder(this.target, PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
            this.animator = duration;
            Intrinsics.checkNotNull(duration);
            duration.setDuration(300);
            ObjectAnimator objectAnimator2 = animator;
            Intrinsics.checkNotNull(objectAnimator2);
            objectAnimator2.start();

            View view2 = this.target;
            Intrinsics.checkNotNull(view2);
            // 0 is View.VISIBLE; it is set right away so the growth can be seen from the start.
            view2.setVisibility(0);
        }
    }
}
