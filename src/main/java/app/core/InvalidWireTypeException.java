/*
 * yb1 subclass that always carries the same message about a protocol tag with an invalid wire
 * type.
 */
package app.core;

import dramerex.yb1;

public final class InvalidWireTypeException extends yb1 {
  public InvalidWireTypeException() {
    super("Protocol message tag had invalid wire type.");
  }
}
