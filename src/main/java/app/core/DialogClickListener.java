/*
 * Forwards a dialog button click to one of three static yc0 methods chosen by kind. Each call
 * receives the yc0 given at construction, the dialog and the pressed button.
 */
package app.core;

import dramerex.yc0;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final yc0 owner;

   public DialogClickListener(yc0 owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int k = this.kind;
      yc0 helper = this.owner;
      // Every kind other than 0 and 1, negatives included, goes to yc0.a.
      switch (k) {
         case 0:
            yc0.c(helper, dialog, which);
            return;
         case 1:
            yc0.d(helper, dialog, which);
            return;
         default:
            yc0.a(helper, dialog, which);
      }
   }
}
