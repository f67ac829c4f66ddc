/*
 * Creates a pp0 seeded with whatever gb2.O() returns, taking no arguments.
 */
package app.core;

import dramerex.gb2;
import dramerex.pp0;

public final class DefaultProxyParamsV5 extends pp0 {
   public DefaultProxyParamsV5() {
      super(gb2.O());
   }
}
