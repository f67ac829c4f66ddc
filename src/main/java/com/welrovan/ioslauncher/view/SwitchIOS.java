/*
 * An iOS-style toggle made of three stacked child views: a full-size "on" background, a full-size
 * "off" background above it, and a thumb on top. The state lives in checked. A click flips it and,
 * over 300 ms, slides the thumb and cross-fades the two backgrounds. The animating flag makes
 * further clicks do nothing while it stays true. setChecked applies a state with no animation, and
 * onLayout re-applies the thumb offset once the size is known. getStatus and setStatus only read
 * and write the flag.
 */
package com.welrovan.ioslauncher.view;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.d_2;

import com.android.launcher3.Utilities;
import com.launcheriphone.ioslauncher.R;

import app.ui.SwitchListener;

import motion.AnimationEndListener;

public final class SwitchIOS extends RelativeLayout implements View.OnClickListener {
    public SwitchListener statusCallback;
    public boolean checked;
    public View thumbView;
    public View offView;
    public View onView;
    public boolean animating;

    public SwitchIOS(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbView = new View(this.getContext());
        thumbView.setBackgroundResource(R.drawable.ic_thumb_ios_switch);
        offView = new View(this.getContext());
        offView.setBackgroundResource(R.drawable.ic_ios_switch_off);
        onView = new View(this.getContext());
        onView.setBackgroundResource(R.drawable.ic_ios_switch_on);
        // Add order sets z-order: offView covers onView, so fading offView's alpha reveals the
        // "on" look. With both at full alpha the switch starts out looking unchecked.
        addView(onView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(offView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
        // The thumb is 6.3% of the screen width wide, for example 68 px on a 1080 px screen. That
        // equals the switch height set in onAttachedToWindow.
        int widthThumb = (int)((6.3f * getResources().getDisplayMetrics().widthPixels / 100));
        addView(thumbView, new LayoutParams(widthThumb, LayoutParams.MATCH_PARENT));
    }

    public final boolean getStatus() {
        return this.checked;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    /**
     * Only the flag changes. Alphas stay as they were, and the thumb moves only at the next
     * layout, through onLayout.
     */
    public final void setStatus(boolean status) {
        this.checked = status;
    }

    /**
     * The thumb travels width minus height, from the start edge to where a height-wide thumb meets
     * the far edge, and is negated for right-to-left layouts. For a 111x68 switch that is 43 px,
     * or -43 under RTL.
     */
    private float getTranXValue() {
        boolean rtl = Utilities.isRtl(this.getResources());
        return rtl ? -(float)(this.getWidth() - this.getHeight()) : (float)(this.getWidth() - this.getHeight());
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams != null) {
            // Overrides any XML size when attached. On a 1080 px screen the size is 68, and the
            // width is 68 * 13.6 / 8.3 = 111.4, truncated to 111.
            int size = (int)((6.3f * getResources().getDisplayMetrics().widthPixels / 100));
            layoutParams.width = (int)((float)size * 13.6F / 8.3F);
            layoutParams.height = size;
            this.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void onClick(View view) {
        if (!this.animating) {
            View target = this.thumbView;
            target.clearAnimation();
            target = this.onView;
            target.clearAnimation();
            target = this.offView;
            target.clearAnimation();
            // The flag flips before the animations start, so isChecked already reports the new
            // state during the 300 ms.
            this.checked = !this.checked;
            this.animating = true;
            ViewPropertyAnimator animator;
            AnimatorListenerAdapter listener;
            if (this.checked) {
                target = this.thumbView;
                target.animate().translationX(this.getTranXValue()).setDuration(300L).start();
                target = this.offView;
                target.animate().alpha(0.0F).setDuration(300L).start();
                target = this.onView;
                animator = target.animate().alpha(1.0F).setDuration(300L);
                // Only the on-view fade gets an end listener; the thumb and off-view animations
                // run alongside it with the same duration.
                listener = new d_2(this, 10);
            } else {
                target = this.thumbView;
                target.animate().translationX(0.0F).setDuration(300L).start();
                target = this.offView;
                target.animate().alpha(1.0F).setDuration(300L).start();
                target = this.onView;
                animator = target.animate().alpha(0.0F).setDuration(300L);
                listener = new AnimationEndListener(this, 6);
            }

            animator.setListener(listener).start();
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout, because the travel distance depends on the measured size. This
        // places the thumb for a setChecked(true) or setStatus(true) made before the first layout.
        if (this.checked) {
            View target = this.thumbView;
            target.setTranslationX(this.getTranXValue());
        }

    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
        if (this.checked) {
            View target = this.offView;
            target.setAlpha(0.0F);
            target = this.onView;
            target.setAlpha(1.0F);
            // Before the first measure the width is 0, so the offset is left for onLayout to
            // apply.
            if (this.getWidth() > 0) {
                target = this.thumbView;
                target.setTranslationX(this.getTranXValue());
            }

        } else {
            View target = this.offView;
            target.setAlpha(1.0F);
            target = this.onView;
            target.setAlpha(0.0F);
            target = this.thumbView;
            target.setTranslationX(0.0F);
        }
    }

    public final SwitchListener getStatusResults() {
        return this.statusCallback;
    }

    public final void setStatusResults(SwitchListener callback) {
        this.statusCallback = callback;
    }

    /**
     * Stores the callback exactly as setStatusResults does.
     */
    public final void setStatusResult(SwitchListener callback) {
        this.statusCallback = callback;
    }
}
