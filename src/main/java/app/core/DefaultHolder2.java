/*
 * Final qd1 subclass whose protected constructor passes null to its superclass.
 */
package app.core;

import dramerex.qd1;

public final class DefaultHolder2 extends qd1 {
  protected DefaultHolder2() {
    super(null);
  }
}
