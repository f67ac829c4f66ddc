/*
 * Declares a checked exception that carries no message and no cause.
 */
package app.core;

public final class CustomException extends Exception{

	public CustomException() { 

	}
}
