/*
 * Saves a desktop switch as soon as it changes: action 0 writes hideNavigationBar, any other
 * number writes showClockAnimate, both into ThemeHelper's shared preferences. apply() updates
 * memory at once and writes to disk later, so readers in the process see the value immediately.
 */
package com.welrovan.ioslauncher.activity;

import app.ui.SwitchListener;

public final class DesktopSettingSwitchListener implements SwitchListener {

    public final int action;
    public final DesktopSetting setting;

    public DesktopSettingSwitchListener(DesktopSetting desktopSetting, int i) {
        this.action = i;
        this.setting = desktopSetting;
    }

    @Override
    public final void onSwitchResult(boolean isOn) {
        int i = this.action;
        DesktopSetting desktopSetting = this.setting;
        switch (i) {
            case 0:
                theme.ThemeHelper.getInstance(desktopSetting).getPrefs().edit().putBoolean("hideNavigationBar", isOn).apply();
                return;
            default:
                theme.ThemeHelper.getInstance(desktopSetting).getPrefs().edit().putBoolean("showClockAnimate", isOn).apply();
                return;
        }
    }
}
