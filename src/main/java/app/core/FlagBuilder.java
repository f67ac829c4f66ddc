/*
 * Wraps a vi0 message in pp0 so flags can be added to it one call at a time.
 */
package app.core;

import dramerex.cz2;
import dramerex.pp0;
import dramerex.vi0;

public final class FlagBuilder extends pp0 {
   public FlagBuilder() {
      super(vi0.O());
   }

   public final void addFlag(cz2 flag) {
      this.b();
      vi0 message = (vi0)this.b;
      vi0.s(message, flag.a_3);
      // ORs 8 into the value vi0.o returns and keeps every other bit; for example, a value of 3
      // becomes 11.
      vi0.p(message, vi0.o(message) | 8);
   }
}
