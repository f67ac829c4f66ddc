/*
 * Relative-layout action bar that, once inflated, links its back button and its title label
 * through a PreDrawAdjuster that runs before each draw of the back button's view tree.
 */
package com.welrovan.ioslauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.launcheriphone.ioslauncher.R;

import app.ui.PreDrawAdjuster;

public final class CustomActionBar extends RelativeLayout {
    public CustomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        View backButton = findViewById(R.id.action_back);
        View actionBarLabel = findViewById(R.id.action_bar_label);
        // Either view may be absent from the inflated layout, and in that case the adjuster is
        // never registered.
        if (backButton != null && actionBarLabel != null) {
            PreDrawAdjuster preDrawAdjuster = new PreDrawAdjuster(backButton, actionBarLabel, 0);
            backButton.getViewTreeObserver().addOnPreDrawListener(preDrawAdjuster);
        }
    }
}
