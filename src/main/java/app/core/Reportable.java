/*
 * Extends AdContext and adds no members of its own.
 */
package app.core;

public interface Reportable extends AdContext {}
