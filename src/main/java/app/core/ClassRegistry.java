/*
 * Interface that reports whether a class is registered and returns its MarkerFour.
 */
package app.core;

public interface ClassRegistry {
    boolean isRegistered(Class cls);

    MarkerFour getProvider(Class cls);
}
