/*
 * A FrameLayout that holds a scrolling page indicator and a search spotlight view and handles
 * touches on them. After inflation it picks its background, either a liquid glass drawable or a
 * theme-chosen resource. It then looks up both children, builds a GestureDetector around a
 * TapGestureListener, installs an IndicatorTouchListener, and records the layout direction.
 * hideSpotlight switches the display back to the indicator. Layout changes pass the screen
 * position to the liquid background when one exists.
 */
package com.welrovan.ioslauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.d_2;

import com.android.launcher3.Launcher;
import com.android.launcher3.Utilities;
import com.launcheriphone.ioslauncher.R;

import theme.ThemeHelper;
import app.ui.LiquidGlassDrawable;

import app.widget.ads.IndicatorTouchListener;
import app.widget.ads.TapGestureListener;
import app.widget.ads.PageChangedListener;

public class ScrollingIndicatorParent extends FrameLayout {
    /**
     * Stays null until onFinishInflate creates it.
     */
    public GestureDetector gestureDetector = null;
    /**
     * hideSpotlight removes any pending post of this runnable from the view's queue.
     */
    public final d_2 hideSpotlightRunnable = new d_2(this, 26);
    public int indicatorPage;
    public LiquidGlassDrawable liquidBackground;
    public Runnable searchRunnable;
    public PageChangedListener pageChangedListener;
    public float pageOffset;
    public ScrollingPagerIndicator pageIndicator;
    public boolean rtl;
    public View searchSpotlight;

    /**
     * Only stored here; nothing in this class calls the listener.
     */
    public void setPageChangedListener(PageChangedListener pageChangedListener) {
        this.pageChangedListener = pageChangedListener;
    }

    public ScrollingIndicatorParent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Requires onFinishInflate to have run, because otherwise both view fields are null. It hides
     * the spotlight (8, GONE), shows the indicator (0, VISIBLE), resets the spotlight alpha to 0,
     * and cancels a pending post of hideSpotlightRunnable so it does not run again.
     */
    public final void hideSpotlight() {
        this.searchSpotlight.setVisibility(8);
        this.pageIndicator.setVisibility(0);
        this.searchSpotlight.setAlpha(0.0f);
        removeCallbacks(this.hideSpotlightRunnable);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        Launcher launcher = Launcher.getLauncher(getContext());
        if (launcher.isUsedLiquid()) {
            this.liquidBackground = new LiquidGlassDrawable(launcher, LiquidGlassDrawable.TRUE_VALUE, false);
            // The corner radius comes from the card_round_corner dimension, converted to whole
            // pixels.
            this.liquidBackground.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.card_round_corner));
            setBackground(this.liquidBackground);
        } else {
            // The dark or light drawable is chosen once, at inflation, so a later theme change
            // does not update it here.
            setBackgroundResource(ThemeHelper.getInstance(getContext()).isDarkModeEnabled() ? R.drawable.home_indicator_background_dark : R.drawable.home_indicator_background);
        }
        this.searchSpotlight = findViewById(R.id.search_spotlight);
        // The cast assumes the view with this id is a ScrollingPagerIndicator.
        this.pageIndicator = (ScrollingPagerIndicator) findViewById(R.id.scrollIngPageIndicator);
        this.gestureDetector = new GestureDetector(getContext(), new TapGestureListener(this));
        setOnTouchListener(new IndicatorTouchListener(this));
        // The layout direction is read once and cached in rtl.
        this.rtl = Utilities.isRtl(getResources());
    }

    // Passes the on-screen position to the liquid background.
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only when the bounds changed is the two-element x/y screen location passed to the liquid
        // background.
        if (changed && this.liquidBackground != null) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            LiquidGlassDrawable liquidGlassDrawable = this.liquidBackground;
            if (liquidGlassDrawable != null) {
                liquidGlassDrawable.setOffset(location);
            }
        }
    }
}
