/*
 * Final qd1 subclass that adds nothing; its constructor passes null to qd1.
 */
package app.core;

import dramerex.qd1;

public final class BlankRecord extends qd1 {
  protected BlankRecord() {
    super(null);
  }
}
