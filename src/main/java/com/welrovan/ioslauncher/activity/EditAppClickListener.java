/*
 * Click listener for EditAppActivity's icon buttons, bound to one ShortcutInfo at construction.
 * Action 0 resets that shortcut's icon and any other number replaces it; both pass the activity,
 * the shortcut and the clicked view to static helpers, so each instance serves one shortcut and
 * one button.
 */
package com.welrovan.ioslauncher.activity;

import android.view.View;

import com.android.launcher3.ShortcutInfo;

public final class EditAppClickListener implements View.OnClickListener {

    public final EditAppActivity activity;

    public final int action;

    public final ShortcutInfo shortcutInfo;

    public EditAppClickListener(EditAppActivity editAppActivity, int i, ShortcutInfo shortcutInfo) {
        this.action = i;
        this.activity = editAppActivity;
        this.shortcutInfo = shortcutInfo;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ShortcutInfo shortcutInfo = this.shortcutInfo;
        EditAppActivity editAppActivity = this.activity;
        switch (i) {
            case 0:
                EditAppActivity.resetIconClick(editAppActivity, shortcutInfo, view);
                return;
            default:
                EditAppActivity.replaceIconClick(editAppActivity, shortcutInfo, view);
                return;
        }
    }
}
