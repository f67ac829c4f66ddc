/*
 * Forwards a dialog dismissal, chosen by kind, to one of three yc0 handlers or to the settings
 * activity's dismissal handler.
 */
package app.core;

import dramerex.yc0;

import android.content.DialogInterface;

import com.welrovan.ioslauncher.activity.MainSettingActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
   public final int kind;
   /**
    * Typed as Object because kinds 0 to 2 need a yc0 and every other kind needs a
    * MainSettingActivity. The cast happens only in onDismiss, so a mismatched owner fails at
    * dismissal, not at construction.
    */
   public final Object owner;

   public DismissListener(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      int k = this.kind;
      Object target = this.owner;
      switch (k) {
         case 0:
            yc0.c((yc0)target, dialog);
            return;
         case 1:
            yc0.d((yc0)target, dialog);
            return;
         case 2:
            yc0.a((yc0)target, dialog);
            return;
         default:
            MainSettingActivity.onRateDialogDismissed((MainSettingActivity)target, dialog);
      }
   }
}
