/*
 * Creates a pp0 seeded with whatever do_.O() returns, taking no arguments.
 */
package app.core;

import dramerex.do_;
import dramerex.pp0;

public final class DefaultProxyParams extends pp0 {
   public DefaultProxyParams() {
      super(do_.O());
   }
}
