package helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ComponentName;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * The zoom of an app icon as its app opens, and the zoom back when home returns. Whether it runs
 * is the "open/close app" animation setting.
 */
public class OpenAppAnimation {
    public static boolean enabled = true;
    /** The icon's scale at the end of the opening zoom. */
    public static float openScale = 1.5f;
    public static long duration = 250;

    public Animator openAnimator;
    public Animator scaleBackAnimator;
    /** The app whose open zoom is running; once its launch has run, none (an empty name). */
    public ComponentName launchedApp = NONE;
    private static final ComponentName NONE = new ComponentName("", "");
    /** Set when an app opened with the zoom, so home zooms the icon back once on return. */
    public boolean pendingReverse;

    /** Zooms the icon up, then runs the launch; without the animation it launches at once. */
    public void open(final View icon, ComponentName app, final Runnable launch) {
        reset();
        if (!enabled) {
            launch.run();
            return;
        }
        launchedApp = app;
        pendingReverse = true;
        openAnimator = ObjectAnimator.ofPropertyValuesHolder(icon,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, openScale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, openScale));
        openAnimator.setDuration(duration);
        openAnimator.setInterpolator(new AccelerateInterpolator());
        openAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                icon.setScaleX(1f);
                icon.setScaleY(1f);
                if (!cancelled) {
                    launchedApp = NONE;
                    launch.run();
                }
            }
        });
        openAnimator.start();
    }

    /** Stops both zooms and forgets the pending zoom back. */
    public void reset() {
        if (openAnimator != null && openAnimator.isRunning()) {
            openAnimator.cancel();
        }
        if (scaleBackAnimator != null && scaleBackAnimator.isRunning()) {
            scaleBackAnimator.cancel();
        }
        pendingReverse = false;
    }
}
