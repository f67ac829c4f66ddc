package app.icons;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.internal.consent_sdk.j0_2;

/**
 * Dismisses the dialog it was built with, whatever view was clicked.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        j0_2.n(view, "view");
        dialog.dismiss();
    }
}
