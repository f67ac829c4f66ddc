package com.welrovan.ioslauncher.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that passes the dialog and button to
 * MainSettingActivity.onUpdateLaterClicked.
 */
public final class MainSettingDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainSettingActivity.onUpdateLaterClicked(dialog, which);
    }
}
