/*
 * Dialog button listener that dismisses whichever dialog reported the click, ignoring the button
 * index.
 */
package app.icons;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
