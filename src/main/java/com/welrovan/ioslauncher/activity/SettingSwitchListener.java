package com.welrovan.ioslauncher.activity;

import app.ui.SwitchListener;

/**
 * Actions 0 and 1 cast to DesktopSetting and any other to AnimationsSetting. Each passes the new
 * switch state to the matching static save method.
 */
public final class SettingSwitchListener implements SwitchListener {

    public final int action;
    public final BaseActivity activity;

    public SettingSwitchListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onSwitchResult(boolean isOn) {
        int i = this.action;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                DesktopSetting.saveIphone8Style((DesktopSetting) baseActivity, isOn);
                return;
            case 1:
                DesktopSetting.saveDarkMode((DesktopSetting) baseActivity, isOn);
                return;
            default:
                AnimationsSetting.saveAnimationSetting((AnimationsSetting) baseActivity, isOn);
                return;
        }
    }
}
