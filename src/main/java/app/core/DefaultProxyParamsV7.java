/*
 * Creates a pp0 seeded with whatever so2.O() returns, taking no arguments.
 */
package app.core;

import dramerex.pp0;
import dramerex.so2;

public final class DefaultProxyParamsV7 extends pp0 {
   public DefaultProxyParamsV7() {
      super(so2.O());
   }
}
