package app.core;

/**
 * Checked exception with no fields or message of its own.
 */
public final class SdkException extends Exception { }
