package androidx.activity;

import com.welrovan.ioslauncher.widget.ScrollingIndicatorParent;

import app.launcher.PhotoSlideView;

/**
 * Runs one of many unrelated tasks chosen by kind. The target must have the type that kind casts
 * to, or run throws ClassCastException. Any kind not listed does nothing.
 */
public final class d_2 implements Runnable {
    public final int a_3;
    public final Object b;

    /**
     * Nothing about the pairing is checked until run.
     */
    public d_2(Object target, int kind) {
        this.a_3 = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        int kind = this.a_3;
        Object target = this.b;
        switch (kind) {
            case 26:
                ScrollingIndicatorParent scrollingIndicatorParent = (ScrollingIndicatorParent) target;
                // The page indicator is taken out of layout and the spotlight shown, then faded to
                // full opacity over 668 ms.
                scrollingIndicatorParent.pageIndicator.setVisibility(8);
                scrollingIndicatorParent.searchSpotlight.setVisibility(0);
                scrollingIndicatorParent.searchSpotlight
                        .animate()
                        .alpha(1.0f)
                        .setDuration(668L)
                        .start();
                return;
            case 27:
                ((PhotoSlideView) target).showNextPhoto();
                return;
        }
    }
}
