/*
 * pp0 subclass whose constructor passes wr0.O() to the superclass and adds nothing else.
 */
package app.core;

import dramerex.pp0;
import dramerex.wr0;

public final class WrDefaults extends pp0 {
  public WrDefaults() {
    super(wr0.O());
  }
}
