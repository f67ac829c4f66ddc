package com.welrovan.ioslauncher.activity;

import app.ads.Provider2;
import ads.appopen.ResultListener;
import consent.ConsentResult;
import ui.ResultCallback;

/**
 * Serves two screens: onResult casts the activity to SplashActivity and onComplete to
 * SplashWeatherActivity, so a wrong activity type throws ClassCastException.
 */
public final class SplashCallbackAdapter implements ResultCallback, ResultListener, Provider2 {

    public final BaseActivity activity;

    public SplashCallbackAdapter(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onResult(ConsentResult result) {
        SplashActivity.handleConsentResult((SplashActivity) this.activity, result);
    }

    @Override
    public final void onComplete() {
        SplashWeatherActivity.initPopupAdsDeferred((SplashWeatherActivity) this.activity);
    }
}
