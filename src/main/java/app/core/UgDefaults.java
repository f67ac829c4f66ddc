/*
 * pp0 subclass whose constructor passes ug.O() to the superclass and adds nothing else.
 */
package app.core;

import dramerex.pp0;

public final class UgDefaults extends pp0 {
  public UgDefaults() {
    super(dramerex.ug.O());
  }
}
