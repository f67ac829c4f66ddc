/*
 * Final qd1 subclass adding no members; its constructor hands null to qd1.
 */
package app.core;

import dramerex.qd1;

public final class NullRecord extends qd1 {
  protected NullRecord() {
    super(null);
  }
}
