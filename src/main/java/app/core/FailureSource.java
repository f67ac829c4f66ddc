/*
 * Contract for an object that reports its failure as a Throwable.
 */
package app.core;

public interface FailureSource {
    Throwable getFailure();
}
