/*
 * A frame layout that, after its own inflation, inflates the sponsored layout into itself. It then
 * wires a cancel button, a gesture-driven touch listener and a click action onto the inner
 * sponsored view. animateVisibility grows or shrinks that inner view's scale over 200 ms.
 * Visibility changes start or stop the Lottie animation in the layout. The touch coordinates,
 * animation flags, dismissed flag and captured screen position are public fields, open to the
 * listener objects that are constructed with this view.
 */
package com.welrovan.ioslauncher.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import gesture.SponsoredGestureListener;

import com.airbnb.lottie.LottieAnimationView;
import com.welrovan.ioslauncher.activity.ActionClickListener;
import com.launcheriphone.ioslauncher.R;

import app.ui.CancelClickListener;
import app.ui.ScaleUpdateListener;
import app.ui.SponsoredTouchListener;

import transition.ConsentManager;

public class SponsoredView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public ValueAnimator scaleAnimator;
    public boolean isAnimating = false;
    public float downX, downY;
    public boolean dismissed = false;
    public Runnable onPremiumClick;
    public int[] sponsoredLocation = null;
    public final ValueAnimator idleAnimator = new ValueAnimator();
    public final int[] tempLocation = new int[2];
    public SponsoredView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Captures the inner view's screen position only on the first call; later calls keep that
     * value until the field is set back to null. It must run after onFinishInflate has added the
     * layout, since the child found here is used without a null check.
     */
    public void getLocationSponsored() {
        if (sponsoredLocation == null) {
            sponsoredLocation = new int[2];
            View child = findViewById(R.id.sponsored_view);
            child.getLocationOnScreen(sponsoredLocation);
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        // The child is looked up on every change and can be null before the sponsored layout has
        // been inflated.
        LottieAnimationView gifView = findViewById(R.id.sponsored_image);
        if (gifView != null) {
            // Any exception from the Lottie calls is ignored, so the super call below still runs.
            try {
                LottieAnimationView lottieAnimationView = gifView;
                if (visibility == View.VISIBLE) {
                    // The isAnimating checks stop a running animation from being started again,
                    // and skip cancelling one that is idle.
                    if (!lottieAnimationView.isAnimating()) {
                        lottieAnimationView.playAnimation();
                    }
                }
                else {
                    if (lottieAnimationView.isAnimating()) {
                        lottieAnimationView.cancelAnimation();
                    }
                }
            } catch (Exception e) {
                // Do nothing!
            }
        }
        super.onVisibilityChanged(changedView ,visibility);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this view as root makes the layout's views children of this FrameLayout;
        // the lookups below depend on it having run first.
        inflater.inflate(R.layout.sponsored_inapp_layout, this);
        findViewById(R.id.cancel_sponsored).setOnClickListener(new CancelClickListener(this));
        View sponsoredView = findViewById(R.id.sponsored_view);
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new SponsoredGestureListener(this, 1));
        // The cast holds when sponsored_view is a direct child of this FrameLayout; the same
        // params object is handed to the touch listener.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sponsoredView.getLayoutParams();
        sponsoredView.setOnTouchListener(new SponsoredTouchListener(this, gestureDetector, layoutParams, sponsoredView));
        findViewById(R.id.sponsored_view).setOnClickListener(new ActionClickListener(2));
    }

    /**
     * Does nothing while isAnimating is set. Otherwise it cancels any earlier scale animation and
     * animates from the current scaleX, so a reversal starts where the last one stopped (at 0.4,
     * hiding runs 0.4 to 0). Showing makes the view visible at once so the growth can be seen;
     * hiding leaves visibility unchanged here.
     */
    public final void animateVisibility(boolean istrue) {
        if (isAnimating) return;
        float to = istrue? 1 : 0;
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        View sponsoredView = findViewById(R.id.sponsored_view);
        scaleAnimator = ValueAnimator.ofFloat(sponsoredView.getScaleX(), to);
        scaleAnimator.addUpdateListener(new ScaleUpdateListener(sponsoredView));
        scaleAnimator.addListener(new ConsentManager(this, istrue));
        scaleAnimator.setDuration(200);
        scaleAnimator.start();
        if (istrue)  {
            setVisibility(SponsoredView.VISIBLE);
        }
    }
}
