/*
 * Adapts a ConnectionFailedListener to OnConnectionFailedListener, passing the b_2 result through
 * unchanged.
 */
package auth.internal;

import client.ConnectionFailedListener;
import api.b_2;

public final class ConnectionFailedAdapter implements OnConnectionFailedListener {
    public final ConnectionFailedListener listener;

    public ConnectionFailedAdapter(ConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(b_2 connectionResult) {
        this.listener.onConnectionFailed(connectionResult);
    }
}
