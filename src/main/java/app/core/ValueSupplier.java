package app.core;

/**
 * The result is typed Object, so callers must cast it.
 */
public interface ValueSupplier {
    /**
     * Gets a result.
     *
     * @return a result
     */
    Object get();
}
