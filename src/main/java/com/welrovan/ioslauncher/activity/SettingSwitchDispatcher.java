/*
 * Routes a settings switch result to a save step picked by the action code given at construction.
 */
package com.welrovan.ioslauncher.activity;

import app.ui.SwitchListener;

public final class SettingSwitchDispatcher implements SwitchListener {
    public final int action;
    public final BaseSettingActivity activity;
    public SettingSwitchDispatcher(BaseSettingActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override
    public final void onSwitchResult(boolean checked) {
        // 0 saves LibrarySettingActivity's switch; any other value casts to WallPaperActivity.
        switch (action) {
            // Stores the choice under the showLibraryApp key; apply() updates the in-memory
            // preferences at once and writes to disk in the background, so the switch callback
            // returns without waiting.
            case 0: theme.ThemeHelper.getInstance(activity).getPreferences().edit().putBoolean("showLibraryApp", checked).apply(); break;
            default: WallPaperActivity.saveBlurSetting((WallPaperActivity) activity, checked); break;
        }
    }
}
