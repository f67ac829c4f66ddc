package com.welrovan.ioslauncher.activity;

import android.content.DialogInterface;

/**
 * The update dialog's "later" button: it only closes the dialog.
 */
public final class MainSettingDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
