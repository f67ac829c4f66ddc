/*
 * pp0 subclass whose constructor passes yp1.O() to the superclass and adds nothing else.
 */
package app.core;

import dramerex.pp0;
import dramerex.yp1;

public final class YpDefaults extends pp0 {
  public YpDefaults() {
    super(yp1.O());
  }
}
