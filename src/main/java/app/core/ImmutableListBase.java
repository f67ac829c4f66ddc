/*
 * Extends j_2, passing false to its constructor, and marks itself RandomAccess.
 */
package app.core;

import java.util.RandomAccess;

public abstract class ImmutableListBase extends dramerex.j_2 implements RandomAccess, ImmutableCollection {
  protected ImmutableListBase() {
    super(false);
  }
}
