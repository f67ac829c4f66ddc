/*
 * Interface that creates a TaskRunner from a single String argument.
 */
package app.core;

public interface ComponentFactory {
    TaskRunner create(String str);
}
