/*
 * Checked exception that carries the given exception as its cause.
 */
package app.core;

public final class WrappedException2 extends Exception {
  public WrappedException2(Exception e) {
    super(e);
  }
}
