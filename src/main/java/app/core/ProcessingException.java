/*
 * Declares a checked exception type that adds no fields or methods.
 */
package app.core;

public final class ProcessingException extends Exception
{
}
