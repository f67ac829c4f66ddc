/*
 * Final qd1 subclass with no members of its own; it passes null upward.
 */
package app.core;

import dramerex.qd1;

public final class EmptyRecord extends qd1 {
  protected EmptyRecord() {
    super(null);
  }
}
