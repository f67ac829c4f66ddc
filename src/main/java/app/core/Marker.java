package app.core;

/**
 * Marker interface with no methods.
 * Declares no members; implementing it adds no methods to a class.
 */
public interface Marker {}
