/*
 * Text view styled like LiQuidGlassImageView: with liquid glass active it draws a
 * LiquidGlassDrawable background and white text, and otherwise a fixed drawable resource.
 */
package com.welrovan.ioslauncher.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.launcher3.Launcher;
import com.launcheriphone.ioslauncher.R;

import app.icons.IconUtils;

import app.ui.LiquidGlassDrawable;

public class LiQuidGlassTextView extends AppCompatTextView {
    public LiquidGlassDrawable glassDrawable;

    public LiQuidGlassTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Runs only when this view's bounds change, so if an ancestor moves without relaying out
        // this view, the stored screen offset stays as it was. Half the height rounds both ends: a
        // view 40 px tall gives radius 20.
        if (changed && glassDrawable != null) {
            int radius = getHeight() / 2;
            glassDrawable.setCornerRadius(radius);
            int[] location = new int[2];
            getLocationOnScreen(location);
            glassDrawable.setOffset(location);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Unlike the image variant, this view is gated by IconUtils.isLiquidGlassActive rather
        // than the launcher's liquid setting. Without glass, glassDrawable stays null and the text
        // keeps its own color.
        Launcher launcher = Launcher.getLauncher(getContext());
        if (IconUtils.isLiquidGlassActive(getContext())) {
            glassDrawable = new LiquidGlassDrawable(launcher, false, false);
            setBackground(glassDrawable);
            setTextColor(Color.WHITE);
        } else {
            setBackgroundResource(R.drawable.ic_add_widget_done_bg);
        }
    }
}
