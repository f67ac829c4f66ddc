package com.pritelix.bouncy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * Scroll view that springs back when flung against its top or bottom edge. With
 * bindSpringToParent the parent view bounces instead of the scroll view itself.
 */
public class BouncyNestedScrollView extends CustomNestedScrollView {
    private boolean bindSpringToParent;

    public BouncyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBindSpringToParent(boolean bind) {
        this.bindSpringToParent = bind;
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        if (!canScrollVertically(velocityY < 0 ? -1 : 1)) {
            View target = bindSpringToParent && getParent() instanceof View ? (View) getParent() : this;
            SpringAnimation spring = new SpringAnimation(target, DynamicAnimation.TRANSLATION_Y, 0f);
            spring.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY).setStiffness(SpringForce.STIFFNESS_LOW);
            spring.setStartVelocity(-velocityY / 4f).start();
        }
    }
}
