package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network. The kind is kept as the callers pass it.
 */
public final class NetworkChecker {
    public final int kind;
    public final Context context;

    public NetworkChecker(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    public final boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
