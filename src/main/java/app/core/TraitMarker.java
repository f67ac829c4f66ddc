/*
 * Extends BaseProvider without adding any members.
 */
package app.core;

public interface TraitMarker extends BaseProvider {}
