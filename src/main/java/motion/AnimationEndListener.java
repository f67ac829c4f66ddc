package motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welrovan.ioslauncher.view.SwitchIOS;

/**
 * End of a view animation; kind 6 is SwitchIOS sliding to off: the switch takes clicks again and
 * reports the new state to its listener.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimationEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            default:
                SwitchIOS switchIOS = (SwitchIOS) target;
                switchIOS.animating = false;
                if (switchIOS.statusCallback != null) {
                    switchIOS.statusCallback.onSwitchResult(false);
                }
        }
    }
}
