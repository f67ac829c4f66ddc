/*
 * Declares a readiness check and an execute method that takes a name, an int and a third argument
 * and returns an Object.
 */
package app.core;

public interface TaskRunner {
    Object execute(String name, int i, nc.d_2 continuation);

    boolean isReady();
}
