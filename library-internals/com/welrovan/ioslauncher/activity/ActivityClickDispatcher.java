package com.welrovan.ioslauncher.activity;

import android.view.View;

import compat.CompatActivity;

/**
 * Shared click listener for several screens. Action picks both the handler and the activity type
 * it is cast to, so a mismatched pair throws ClassCastException.
 */
public final class ActivityClickDispatcher implements View.OnClickListener {

    public final int action;
    public final CompatActivity activity;

    public ActivityClickDispatcher(CompatActivity compatActivity, int i) {
        this.action = i;
        this.activity = compatActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CompatActivity compatActivity = this.activity;
        switch (i) {
            case 0:
                AnimationsSetting.goBack((AnimationsSetting) compatActivity, view);
                return;
            case 1:
                ChangePassCodeActivity.onBackClicked((ChangePassCodeActivity) compatActivity, view);
                return;
            case 2:
                CropImageActivity.onDoneClick((CropImageActivity) compatActivity, view);
                return;
            case 3:
                DefaultWallpaperActivity.openPrivacyPolicy((DefaultWallpaperActivity) compatActivity, view);
                return;
            case 4:
                DesktopSetting.onApplyClick((DesktopSetting) compatActivity, view);
                return;
            case 5:
                ListAppsActivity.goBack((ListAppsActivity) compatActivity, view);
                return;
            // Every action above 5 falls through to WidgetSettingActivity's back handler.
            default:
                WidgetSettingActivity.onBackClicked((WidgetSettingActivity) compatActivity, view);
                return;
        }
    }
}
