/*
 * A RelativeLayout that clips everything it draws to a rounded rectangle and picks one of two
 * background styles. When the launcher reports liquid mode, the constructor installs a
 * LiquidGlassDrawable as the background, attaching hides the child with id background, and each
 * layout change passes the screen position to the drawable. Otherwise, attaching gives that child
 * a theme-based color and alpha. The cornerRadius field drives the clip in draw, and setRadius
 * also pushes it to the visible child and to the drawable.
 */
package com.welrovan.ioslauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.launcher3.Launcher;
import com.launcheriphone.ioslauncher.R;

import theme.ThemeHelper;

import app.ui.LiquidGlassDrawable;

public final class BlurHotseatLayout extends RelativeLayout {
    public float blurBg = 0.4f;
    public final RectF clipBounds = new RectF();
    public final Path clipPath = new Path();
    /**
     * The draw clip reads this radius; setMRadius changes only this value, while setRadius also
     * passes it on to the child and the drawable.
     */
    public float cornerRadius = (float) getResources().getDimensionPixelOffset(R.dimen._15sdp);

    /**
     * Field initializers run before the constructor body, so launcher is already set when the
     * constructor checks isUsedLiquid.
     */
    public Launcher launcher = Launcher.getLauncher(getContext());
    public LiquidGlassDrawable liquidBackground;

    public BlurHotseatLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (launcher.isUsedLiquid()) {
            LiquidGlassDrawable liquidGlassDrawable = new LiquidGlassDrawable(launcher, LiquidGlassDrawable.TRUE_VALUE, false);
            this.liquidBackground = liquidGlassDrawable;
            setBackground(liquidGlassDrawable);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        View findViewById = findViewById(R.id.background);
        if (launcher.isUsedLiquid()) {
            // In liquid mode this assumes the layout contains a view with id background, because
            // unlike the other branch there is no null check; 8 is View.GONE.
            findViewById.setVisibility(8);
        } else if (findViewById != null && (findViewById instanceof DarkenRoundedBackgroundFrameLayout)) {
            DarkenRoundedBackgroundFrameLayout darkenRoundedBackgroundFrameLayout = (DarkenRoundedBackgroundFrameLayout) findViewById;
            // Clears the plain background color before the custom color and alpha are applied.
            darkenRoundedBackgroundFrameLayout.setBackgroundColor(0);
            float f = this.blurBg;
            if (ThemeHelper.getInstance(darkenRoundedBackgroundFrameLayout.getContext()).isDarkModeEnabled()) {
                darkenRoundedBackgroundFrameLayout.setBackGroundColor(darkenRoundedBackgroundFrameLayout.getResources().getColor(R.color.background_folder_common_dark));
                // Dark mode always uses a fixed 0.25 alpha, ignoring blurBg; light mode uses white
                // (-1 is 0xFFFFFFFF) with blurBg, which defaults to 0.4.
                f = 0.25f;
            } else {
                darkenRoundedBackgroundFrameLayout.setBackGroundColor(-1);
            }
            darkenRoundedBackgroundFrameLayout.setAlphaBackground(f);
            darkenRoundedBackgroundFrameLayout.requestLayout();
        }
    }

    // Clips the whole layout to a rounded rectangle.
    @Override
    public final void draw(Canvas canvas) {
        // The path is rebuilt on every draw from the current size and radius, so resizes and
        // setMRadius take effect on the next frame. For example, a 200x100 view with radius 20
        // gets 20px rounded corners. The clip is applied before super.draw, so it covers the
        // background and all children.
        this.clipBounds.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.clipBounds, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        canvas.clipPath(this.clipPath);
        super.draw(canvas);
    }

    public final float getBlurBg() {
        return this.blurBg;
    }

    public final float getMRadius() {
        return this.cornerRadius;
    }

    // Passes the on-screen position to the liquid background.
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only when the bounds changed; getLocationOnScreen fills the two-element array with
        // the x and y screen coordinates.
        if (changed && this.liquidBackground != null) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            LiquidGlassDrawable liquidGlassDrawable = this.liquidBackground;
            if (liquidGlassDrawable != null) {
                liquidGlassDrawable.setOffset(location);
            }
        }
    }

    public final void setBlurBg(float f) {
        this.blurBg = f;
    }

    public final void setMRadius(float f) {
        this.cornerRadius = f;
    }

    public final void setRadius(float f) {
        this.cornerRadius = f;
        View findViewById = findViewById(R.id.background);
        // 0 is View.VISIBLE, so a child hidden in liquid mode is skipped.
        if (findViewById != null && findViewById.getVisibility() == 0 && (findViewById instanceof DarkenRoundedBackgroundFrameLayout)) {
            ((DarkenRoundedBackgroundFrameLayout) findViewById).setRadius(f);
        }
        LiquidGlassDrawable liquidGlassDrawable = this.liquidBackground;
        if (liquidGlassDrawable != null) {
            // The drawable takes an int, so the radius is truncated, e.g. 15.7 becomes 15.
            liquidGlassDrawable.setCornerRadius((int) f);
        }
    }

    public final void setRtl(boolean rtl) {
    }
}
