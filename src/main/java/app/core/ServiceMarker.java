package app.core;

/**
 * Marker interface with no members.
 * Declares no members, so implementing it adds no behaviour.
 */
public interface ServiceMarker {}
