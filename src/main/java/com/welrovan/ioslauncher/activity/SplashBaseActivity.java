/*
 * Base for splash screens. It goes full screen in onCreate, releases ads before the framework's
 * onDestroy, ignores the back key, and offers helpers to move on with a fade or to reveal a
 * waiting view.
 */
package com.welrovan.ioslauncher.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.launcheriphone.ioslauncher.R;

import app.ads.AdManager;
import app.dispatch.WindowInsetsHelper;
import app.shape.EnumHelper;

public class SplashBaseActivity extends BaseActivity {

    public final void enableFullScreen() {
        // System bars are configured through the controller taken from WindowInsetsHelper, with 2
        // passed as given.
        EnumHelper systemBarsBehaviorHelper = (EnumHelper) new WindowInsetsHelper(getWindow(), getWindow().getDecorView()).controller;
        systemBarsBehaviorHelper.onClear();
        systemBarsBehaviorHelper.onError(2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableFullScreen();
    }

    @Override
    public void onDestroy() {
        AdManager.destroyAds(this);
        super.onDestroy();
    }

    /**
     * The empty body means a back press does nothing on splash screens.
     */
    @Override
    public void onBackPressed() {
    }

    public final void runAlphaAnim(Intent intent) {
        // Starts the target with fade-in and fade-out animations, then finishes this splash.
        startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.fade_in_activity, R.anim.fade_out_activity).toBundle());
        finish();
    }

    public final void showLoadingView() {
        View findViewById = findViewById(R.id.waitingView);
        // Null-checked so that a subclass layout without waitingView does not fail.
        if (findViewById != null) {
            findViewById.setVisibility(View.VISIBLE);
        }
    }
}
