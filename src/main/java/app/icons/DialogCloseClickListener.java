/*
 * Click listener that dismisses the dialog given to its constructor; a null clicked view fails the
 * Kotlin null check before any dismissal.
 */
package app.icons;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        dialog.dismiss();
    }
}
