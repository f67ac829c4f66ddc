package com.welrovan.ioslauncher.activity;

import app.ui.SwitchListener;

/**
 * Actions 0 and 1 save DesktopSetting's style and dark-mode switches, any other casts to
 * AnimationsSetting. Each stores the new switch state under its key.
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
                app.icons.IconUtils.setWidgetFlag(baseActivity, "IPHONE_8_STYLE", isOn);
                return;
            case 1:
                theme.ThemeHelper.getInstance(baseActivity).getPrefs().edit().putBoolean("isDarkMode", isOn).apply();
                return;
            default:
                AnimationsSetting.saveAnimationSetting((AnimationsSetting) baseActivity, isOn);
                return;
        }
    }
}
