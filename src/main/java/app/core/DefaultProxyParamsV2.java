/*
 * Creates a pp0 seeded with whatever va2.O() returns, taking no arguments.
 */
package app.core;

import dramerex.pp0;
import dramerex.va2;

public final class DefaultProxyParamsV2 extends pp0 {
   public DefaultProxyParamsV2() {
      super(va2.O());
   }
}
