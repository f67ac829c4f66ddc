/*
 * Dialog click listener whose mode picks one of four handlers, with owner and data cast to the
 * types that handler needs. Modes 0, 1 and 2 call ej1.a, yc0.a and zk1.a; any other mode calls
 * MainSettingActivity.onUpdateAppClicked with a String.
 */
package app.core;

import dramerex.cl1;
import dramerex.ej1;
import dramerex.fj1;
import dramerex.ft0;
import dramerex.yc0;
import dramerex.zk1;

import android.content.DialogInterface;

import com.welrovan.ioslauncher.activity.MainSettingActivity;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    public final Object data;
    public final int mode;
    public final Object owner;

    /**
     * No check is made here that owner and data fit mode, so a mismatch only shows up as a
     * ClassCastException when onClick runs.
     */
    public MultiActionClickListener(int mode, Object owner, Object data) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int currentMode = this.mode;
        Object dataValue = this.data;
        Object ownerValue = this.owner;
        // The caller must pair mode with matching types; for example, mode 1 needs a yc0 owner and
        // String data, and mode 2 needs a cl1 owner and ft0 data.
        switch (currentMode) {
            case 0:
                ej1.a((fj1) ownerValue, (ft0) dataValue, dialogInterface, i);
                return;
            case 1:
                yc0.a((yc0) ownerValue, (String) dataValue, dialogInterface, i);
                return;
            case 2:
                zk1.a((cl1) ownerValue, (ft0) dataValue, dialogInterface, i);
                return;
            default:
                MainSettingActivity.onUpdateAppClicked((MainSettingActivity) ownerValue, (String) dataValue, dialogInterface, i);
                return;
        }
    }
}
