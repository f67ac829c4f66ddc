package com.welrovan.ioslauncher.activity;

import app.ui.SwitchListener;

public final class SettingSwitchDispatcher implements SwitchListener {
    public final int action;
    public final BaseSettingActivity activity;
    public SettingSwitchDispatcher(BaseSettingActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override
    public final void onSwitchResult(boolean checked) {
        // The activity is cast according to action, so 0 must pair with LibrarySettingActivity and
        // any other value with WallPaperActivity.
        switch (action) {
            case 0: LibrarySettingActivity.onShowLibraryAppChanged((LibrarySettingActivity) activity, checked); break;
            default: WallPaperActivity.saveBlurSetting((WallPaperActivity) activity, checked); break;
        }
    }
}
