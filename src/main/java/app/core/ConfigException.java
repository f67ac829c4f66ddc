/*
 * Checked exception carrying a message and a ListIndexException as its cause.
 */
package app.core;

public final class ConfigException extends Exception {
  public ConfigException(String message, ListIndexException cause) {
    super(message, cause);
  }
}
