/*
 * Extends BaseProvider without adding members, so implementers need only BaseProvider's methods.
 */
package app.core;

public interface ProviderExtension extends BaseProvider {

}
