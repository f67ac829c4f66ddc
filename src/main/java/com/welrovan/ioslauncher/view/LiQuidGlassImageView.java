/*
 * Image view that, when the launcher uses liquid glass, takes a LiquidGlassDrawable as its
 * background and tints its image white; otherwise it uses a fixed drawable resource. On each
 * layout change the glass drawable gets a pill radius and the view's on-screen position.
 */
package com.welrovan.ioslauncher.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.launcher3.Launcher;
import com.launcheriphone.ioslauncher.R;

import app.ui.LiquidGlassDrawable;

public class LiQuidGlassImageView extends AppCompatImageView {
    public LiquidGlassDrawable glassDrawable;

    public LiQuidGlassImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed && glassDrawable != null) {
            // Half the height makes both ends fully round: a 48 px tall view gets radius 24.
            int radius = getHeight() / 2;
            glassDrawable.setCornerRadius(radius);
            int[] location = new int[2];
            // The drawable receives the position on screen, not the position in the parent, and it
            // is refreshed only when bounds change.
            getLocationOnScreen(location);
            glassDrawable.setOffset(location);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        Launcher launcher = Launcher.getLauncher(getContext());
        if (launcher.isUsedLiquid()) {
            glassDrawable = new LiquidGlassDrawable(launcher, false, false);
            setBackground(glassDrawable);
            setColorFilter(Color.WHITE);
        } else {
            setBackgroundResource(R.drawable.ic_add_widget_done_bg);
        }
    }
}
