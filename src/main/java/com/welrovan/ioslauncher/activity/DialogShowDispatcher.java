package com.welrovan.ioslauncher.activity;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogShowDispatcher implements DialogInterface.OnShowListener {
    public final int action;
    public final Activity activity;
    public DialogShowDispatcher(Activity activity, int action) { this.action = action; this.activity = activity; }
    @Override
    public final void onShow(DialogInterface dialog) {
        // Nothing constructs this listener: the rate dialogs set their own show listeners.
    }
}
