/*
 * Routes one event to one of five static handlers, chosen by the kind fixed at construction. The
 * stored subject and listener are cast to the types that handler takes and passed to it. An
 * instance therefore makes the same call every time it fires.
 */
package app.core;

import dramerex.cm2;
import dramerex.gh1;
import dramerex.u01;
import dramerex.ub1;
import dramerex.vm2;
import dramerex.yk2;

public final class CallbackRunner implements EventListener2 {
   public final int kind;
   public final u01 first;
   public final RenderListener second;

   public CallbackRunner(u01 first, RenderListener second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onEvent() {
      int k = this.kind;
      RenderListener listener = this.second;
      u01 subject = this.first;
      // Kinds 0, 2 and 3 cast the subject to vm2, while kind 1 and every other kind cast it to
      // gh1. A subject or listener of the wrong type fails with ClassCastException only when the
      // event fires.
      switch (k) {
         case 0:
            cm2.a((vm2)subject, (cm2)listener);
            return;
         case 1:
            dramerex.ef.a((gh1)subject, (dramerex.ef)listener);
            return;
         case 2:
            ub1.a((vm2)subject, (ub1)listener);
            return;
         case 3:
            dramerex.uf.a((vm2)subject, (dramerex.uf)listener);
            return;
         default:
            yk2.a((gh1)subject, (yk2)listener);
      }
   }
}
