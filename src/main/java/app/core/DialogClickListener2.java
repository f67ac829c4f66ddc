/*
 * Dialog listener that forwards a click and its button index to a static yc0 method chosen by
 * mode: modes 0 and 1 call yc0.b, and every other value calls yc0.a.
 */
package app.core;

import dramerex.yc0;

import android.content.DialogInterface;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int mode;
    public final yc0 host;

    public DialogClickListener2(yc0 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int currentMode = this.mode;
        yc0 target = this.host;
        // Cases 0 and 1 are identical, so mode 1 acts like mode 0; a value such as 2 or -1 falls
        // to the default branch.
        switch (currentMode) {
            case 0:
                yc0.b(target, dialogInterface, i);
                return;
            case 1:
                yc0.b(target, dialogInterface, i);
                return;
            default:
                yc0.a(target, dialogInterface, i);
                return;
        }
    }
}
