/*
 * Creates a pp0 seeded with whatever af1.O() returns, taking no arguments.
 */
package app.core;

import dramerex.af1;
import dramerex.pp0;

public final class DefaultProxyParamsV3 extends pp0 {
   public DefaultProxyParamsV3() {
      super(af1.O());
   }
}
