/*
 * Read-only view of an adapter's latency, description and initialization state.
 */
package app.consent;

public interface AdapterStatus {

    int getLatency();

    String getDescription();

    InitializationState getInitializationState();
}
