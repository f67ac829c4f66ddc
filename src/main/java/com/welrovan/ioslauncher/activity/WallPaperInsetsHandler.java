/*
 * Holds no state, so one instance can serve both interfaces for any caller; each method only
 * delegates to a static method, and the insets returned are exactly those the shared helper
 * produces.
 */
package com.welrovan.ioslauncher.activity;

import android.view.View;

import app.ads.Provider2;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Forwards completion to WallPaperActivity and insets handling to
 * ActivityGoPremium.applySystemBarInsets.
 */
public final class WallPaperInsetsHandler implements OnApplyWindowInsetsListener, Provider2 {
    @Override
    public final void onComplete() {
        WallPaperActivity.noOp();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View result, WindowInsetsCompat input) {
        return ActivityGoPremium.applySystemBarInsets(result, input);
    }
}
