package com.welrovan.ioslauncher.activity;

import android.view.View;

import app.ads.Provider2;
import insets.InsetsListener;
import insets.InsetsState;

/**
 * Forwards completion to WallPaperActivity and insets handling to
 * ActivityGoPremium.applyWindowInsets.
 */
public final class WallPaperInsetsHandler implements InsetsListener, Provider2 {
    @Override
    public final void onComplete() {
        WallPaperActivity.noOp();
    }

    @Override
    public final InsetsState onApplyInsets(View result, InsetsState input) {
        return ActivityGoPremium.applyWindowInsets(result, input);
    }
}
