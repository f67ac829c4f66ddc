package app.core;

/**
 * Declares a final class with no fields or methods.
 */
public final class Constants {
}
