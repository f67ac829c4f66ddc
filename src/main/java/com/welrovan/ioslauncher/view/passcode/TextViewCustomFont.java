/*
 * A text view that picks an asset font from the customTextFont attribute and fades itself in or
 * out over 150 ms when its visibility changes. setVisibility is overridden. Showing cancels any
 * fade-out, starts the fade-in and applies the visibility at once. Hiding disables the view,
 * starts the fade-out, and applies the new visibility only if that fade ends without being
 * cancelled. A font-loading exception is logged, and the animators are still built.
 */
package com.welrovan.ioslauncher.view.passcode;

import app.ads.FontLoader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.launcheriphone.ioslauncher.R;

public final class TextViewCustomFont extends AppCompatTextView {
    public ObjectAnimator enterAnimator;
    public ObjectAnimator exitAnimator;
    public Animation showAnimation;
    public Animation hideAnimation;

    public TextViewCustomFont(Context context , AttributeSet attrs) {
        super(context, attrs);

        try {
            if (attrs != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.customTextFont});
                String fontName = "fonts/SFProTextLight.otf";
                // Attribute 1 selects light and 2 ultralight. A value of 0, which is also the
                // result when the attribute is unset, loads nothing and keeps the base text view's
                // typeface.
                int fontPos = (int) typedArray.getInteger(0, 0);
                switch(fontPos) {
                    case 1 :
                        fontName = "fonts/SFProTextLight.otf";
                        break;
                    case 2 :
                        fontName = "fonts/SFProTextUltralight.otf";
                        break;
                    default :
                        fontName = null;
                        break;
                }
                if (fontPos != 0) {
                    FontLoader.loadIntoView(this, context, fontName);
                }
                typedArray.recycle();
            } else {
                // Only when no attributes are given at all is medium applied.
                FontLoader.loadIntoView(this, context, "fonts/SFProTextMedium.otf");
            }
        } catch (Exception e) {
            Log.d("devlog", "load font fail:" + e);
        }
        // The alpha animators use fixed end values, so every fade-in restarts from 0 and every
        // fade-out from 1, whatever the current alpha.
        this.enterAnimator = ObjectAnimator.ofFloat(this, TextView.ALPHA, new float[]{0.0f, 1.0f});
        this.exitAnimator = ObjectAnimator.ofFloat(this, TextView.ALPHA, new float[]{1.0f, 0.0f});
        ObjectAnimator objectAnimator = this.enterAnimator;
        objectAnimator.setDuration(150);
        ObjectAnimator objectAnimator2 = this.exitAnimator;
        objectAnimator2.setDuration(150);
    }

    public final ObjectAnimator getEnter() {
        return enterAnimator;
    }

    public final ObjectAnimator getExit() {
        return exitAnimator;
    }

    public final Animation getShowAnimation() {
        return showAnimation;
    }

    public final Animation getHideAnimation() {
        return hideAnimation;
    }

    public final void setEnter(ObjectAnimator enterAnimator) {
        this.enterAnimator = enterAnimator;
    }

    public final void setExit(ObjectAnimator exitAnimator) {
        this.exitAnimator = exitAnimator;
    }

    public final void setShowAnimation(Animation showAnimation) {
        this.showAnimation = showAnimation;
    }

    public final void setHideAnimation(Animation hideAnimation) {
        this.hideAnimation = hideAnimation;
    }

    @Override
    public void setVisibility(int visiable) {
        // Mid-fade-out the view is still VISIBLE, because the base visibility changes only when
        // the fade ends. The second test lets a show at that point cancel the fade-out and fade
        // back in.
        if(this.getVisibility() != visiable || (visiable == View.VISIBLE && this.exitAnimator.isRunning())) {
            ObjectAnimator objectAnimator;
            if(visiable == View.VISIBLE) {
                // Input is enabled as soon as showing begins and disabled at the start of a
                // fade-out.
                this.setEnabled(true);
                objectAnimator = this.exitAnimator;
                objectAnimator.cancel();
                objectAnimator = this.enterAnimator;
            } else {
                this.setEnabled(false);
                objectAnimator = this.enterAnimator;
                objectAnimator.cancel();
                objectAnimator = this.exitAnimator;
                // Each hide adds a fresh one-shot listener that removes itself when the animation
                // ends. Animator.cancel calls onAnimationCancel before onAnimationEnd, so a
                // fade-out cut short by a show never applies its visibility.
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    private boolean canceled;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        canceled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animation.removeListener(this);
                        if (!canceled) {
                            // Calling the base implementation bypasses this override, which would
                            // otherwise start another fade.
                            TextViewCustomFont.super.setVisibility(visiable);
                        }
                    }
                });
            }
            objectAnimator.start();
            // A hide returns here and leaves the visibility change to the end listener.
            if (visiable != View.VISIBLE) {
                return;
            }
        }
        // Showing is applied at once; hiding is applied when the exit fade ends.
        super.setVisibility(visiable);
    }
}
