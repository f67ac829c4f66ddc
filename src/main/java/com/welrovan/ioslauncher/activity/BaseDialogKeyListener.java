/*
 * Key listener for dialogs of a BaseActivity whose behavior is fixed by the action number. Action
 * 0 leaves the decision to BaseSettingActivity's exit-dialog handler. Every other number consumes
 * only the release of the back key and finishes the activity with those below it that share its
 * affinity; other keys, and the press of back, return false so the dialog handles them.
 */
package com.welrovan.ioslauncher.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BaseDialogKeyListener implements DialogInterface.OnKeyListener {

    public final int action;
    public final BaseActivity activity;

    public BaseDialogKeyListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.activity = baseActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int i2 = this.action;
        BaseActivity baseActivity = this.activity;
        switch (i2) {
            case 0:
                return BaseSettingActivity.handleExitDialogKey((BaseSettingActivity) baseActivity, dialogInterface, i, keyEvent);
            default:
                // Back released in the settings hub's exit dialog closes the whole task.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    baseActivity.finishAffinity();
                    return true;
                }
                return false;
        }
    }
}
