package com.welrovan.ioslauncher.activity;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogShowDispatcher implements DialogInterface.OnShowListener {
    public final int action;
    public final Activity activity;
    public DialogShowDispatcher(Activity activity, int action) { this.action = action; this.activity = activity; }
    @Override
    public final void onShow(DialogInterface dialog) {
        switch (action) {
            // The casts depend on action matching the activity type: 0 needs a HomeActivity, any
            // other value a MainSettingActivity, else ClassCastException.
            case 0: HomeActivity.configureRateDialogWindow((HomeActivity) activity, dialog); break;
            default: MainSettingActivity.onRateDialogShown((MainSettingActivity) activity, dialog); break;
        }
    }
}
