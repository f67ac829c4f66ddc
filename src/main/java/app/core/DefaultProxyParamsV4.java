/*
 * Creates a pp0 seeded with whatever ce1.O() returns, taking no arguments.
 */
package app.core;

import dramerex.ce1;
import dramerex.pp0;

public final class DefaultProxyParamsV4 extends pp0 {
   public DefaultProxyParamsV4() {
      super(ce1.O());
   }
}
