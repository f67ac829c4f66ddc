/*
 * Holds one shared h51, built once from Optional.empty() when the class initializes.
 */
package app.core;

import dramerex.h51;

import java.util.Optional;

public abstract class EmptyOptionalHolder {
  public static final h51 EMPTY_OPTIONAL = h51.a(Optional.empty());
}
