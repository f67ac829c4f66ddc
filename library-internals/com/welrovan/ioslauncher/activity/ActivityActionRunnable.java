package com.welrovan.ioslauncher.activity;

import android.view.KeyEvent;

import com.welrovan.ioslauncher.widget.FragmentWidget;

/**
 * Runnable shared by several screens. Action picks both the handler and the cast of target, so a
 * mismatched pair throws ClassCastException.
 */
public final class ActivityActionRunnable implements Runnable {

    public final int action;
    public final KeyEvent.Callback target;

    public ActivityActionRunnable(KeyEvent.Callback callback, int i) {
        this.action = i;
        this.target = callback;
    }

    @Override
    public final void run() {
        int i = this.action;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                WallPaperActivity$initView$3$1$1.runOnActivity((WallPaperActivity) callback);
                return;
            case 1:
                ChangePassCodeActivity.clearPasscodeInput((ChangePassCodeActivity) callback);
                return;
            case 2:
                CropImageActivity.onTakePictureReset((CropImageActivity) callback);
                return;
            case 3:
                DailyWeatherActivity.showCityAfterActivityResult((DailyWeatherActivity) callback);
                return;
            case 4:
                DefaultWallpaperActivity.showAd((DefaultWallpaperActivity) callback);
                return;
            case 5:
                EditAppActivity.runLoadAds((EditAppActivity) callback);
                return;
            case 6:
                HiddenAppActivity.loadAdsDeferred((HiddenAppActivity) callback);
                return;
            case 7:
                // Unlike the other actions, action 7 expects a FragmentWidget rather than an
                // activity.
                HomeActivity$listener$1.launchAlreadyItemTask((FragmentWidget) callback);
                return;
            // Every action above 7 runs SplashActivity.callLoadNativeAds.
            default:
                SplashActivity.callLoadNativeAds((SplashActivity) callback);
                return;
        }
    }
}
