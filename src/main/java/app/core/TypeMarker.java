/*
 * Adds no members to ProviderWrapper and only gives it another type name.
 */
package app.core;

public interface TypeMarker extends ProviderWrapper { }
