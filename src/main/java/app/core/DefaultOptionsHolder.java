/*
 * Final pp0 subclass whose no-argument constructor starts from the instance d40.O() returns.
 */
package app.core;

import dramerex.d40;
import dramerex.pp0;

public final class DefaultOptionsHolder extends pp0 {
  public DefaultOptionsHolder() {
    super(d40.O());
  }
}
