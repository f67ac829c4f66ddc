/*
 * Creates a pp0 seeded with whatever rr0.R0() returns, taking no arguments.
 */
package app.core;

import dramerex.pp0;
import dramerex.rr0;

public final class DefaultProxyParamsV6 extends pp0 {
   public DefaultProxyParamsV6() {
      super(rr0.R0());
   }
}
