/*
 * A ClassRegistry that reports every class as unregistered. getProvider always throws
 * IllegalStateException, so callers must check isRegistered first.
 */
package app.core;

public final class NoOpClassResolver implements ClassRegistry {
    @Override
    public final boolean isRegistered(Class cls) {
        return false;
    }

    @Override
    public final MarkerFour getProvider(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }
}
