package com.welrovan.ioslauncher.activity;

/**
 * Carries the premium screen to the Upgrade click (ClickDispatcher 17), which starts the purchase
 * in this activity.
 */
public final class SplashCallbackAdapter {

    public final BaseActivity activity;

    public SplashCallbackAdapter(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
