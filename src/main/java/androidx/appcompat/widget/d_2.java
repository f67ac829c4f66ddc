package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welrovan.ioslauncher.view.SwitchIOS;
import com.welrovan.ioslauncher.view.passcode.PassCodeView;

/** Animation-end listener whose work is chosen by kind; target must be of that kind's type. */
public final class d_2 extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 10: {
                // The switch has slid to "on": it reports the new state.
                SwitchIOS s = (SwitchIOS) this.target;
                s.animating = false;
                if (s.statusCallback != null) {
                    s.statusCallback.onSwitchResult(true);
                }
                return;
            }
            case 11: {
                // The pulse over the full row of dots is over: the row is cleared.
                PassCodeView view = (PassCodeView) this.target;
                view.highlightLast = false;
                view.setFillCount(0);
                return;
            }
            default:
        }
    }
}
