/*
 * Rounded search background that switches to a LiquidGlassDrawable, once, the first time it
 * becomes visible while the launcher uses liquid glass and glassEnabled is true. After that it
 * keeps the drawable told of its on-screen position.
 */
package com.welrovan.ioslauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.launcher3.Launcher;
import com.welrovan.ioslauncher.widget.DarkenRoundedBackgroundFrameLayout;

import app.ui.LiquidGlassDrawable;

public class LiquidGlassSearchView extends DarkenRoundedBackgroundFrameLayout {


    public LiquidGlassDrawable glassDrawable;
    /**
     * Must be set true before the view becomes visible; otherwise no glass drawable is created
     * until a later visibility change.
     */
    public boolean glassEnabled;

    public LiquidGlassSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed && glassDrawable != null) {
            int[] location = new int[2];
            this.getLocationOnScreen(location);
            glassDrawable.setOffset(location);
        }
    }


    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Launcher launcher = Launcher.getLauncher(getContext());
        if (glassDrawable == null && launcher.isUsedLiquid() && glassEnabled && visibility == VISIBLE) {
            this.setDisableDraw(true);
            glassDrawable = new LiquidGlassDrawable(launcher, true,true);
            glassDrawable.setCornerRadius((int) getMRadius());
            setBackground(glassDrawable);

            // The offset is pushed right away because onLayout updates it only when bounds change.
            if (glassDrawable != null) {
                int[] location = new int[2];
                this.getLocationOnScreen(location);
                glassDrawable.setOffset(location);
            }
        }

    }
}
