/*
 * Adapts a ConnectionListener to the ConnectionCallbacks interface by forwarding both events.
 */
package auth.internal;

import android.os.Bundle;

import client.ConnectionListener;

public final class ConnectionCallbacksAdapter implements ConnectionCallbacks {
    public final ConnectionListener listener;

    public ConnectionCallbacksAdapter(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // The bundle is dropped, because the listener's onConnected takes no arguments.
        this.listener.onConnected();
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.listener.onConnectionSuspended(i);
    }
}
