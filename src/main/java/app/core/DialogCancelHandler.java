/*
 * Forwards a dialog cancel event to yc0.b together with the owning yc0 and the cancelled dialog.
 */
package app.core;

import dramerex.yc0;

import android.content.DialogInterface;

public final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final int kind;
    public final yc0 owner;

    public DialogCancelHandler(yc0 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Both branches make the same call, so every value of kind produces identical behaviour.
        switch (this.kind) {
            case 0:
                yc0.b(this.owner, dialogInterface);
                return;
            default:
                yc0.b(this.owner, dialogInterface);
                return;
        }
    }
}
