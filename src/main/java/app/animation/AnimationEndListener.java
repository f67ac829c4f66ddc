package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.pritelix.bouncy.HelloView;

/** Animation-end listener whose work is chosen by kind; target must be of that kind's type. */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimationEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.kind == 0) {
            // One welcome message has faded in and out: the next one follows while the view is
            // attached, wrapping after the last.
            HelloView helloView = (HelloView) this.target;
            if (helloView.c) {
                helloView.b = (helloView.b + 1) % helloView.a.length;
                helloView.post(helloView.d);
            }
        }
    }
}
