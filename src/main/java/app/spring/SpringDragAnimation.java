/*
 * Callers set a spring and a fling velocity, then call start to run one translationY spring
 * animation with them.
 */
package app.spring;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * Springs a dragged view's translationY to the spring's final position, starting at
 * startVelocity.
 */
public final class SpringDragAnimation {
    public final View view;
    /**
     * This must be set before start, and its final position is where the view comes to rest.
     */
    public SpringForce spring;
    public float startVelocity;

    public SpringDragAnimation(View view) {
        this.view = view;
    }

    /**
     * Each call builds a new SpringAnimation; a startVelocity of 0 starts the view from rest.
     */
    public final void start() {
        SpringAnimation animation = new SpringAnimation(view, DynamicAnimation.TRANSLATION_Y);
        animation.setSpring(spring);
        animation.setStartVelocity(startVelocity);
        animation.start();
    }
}
