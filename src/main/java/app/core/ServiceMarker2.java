/*
 * Declares no methods, so implementing it only adds the type.
 */
package app.core;

public interface ServiceMarker2 {
}
