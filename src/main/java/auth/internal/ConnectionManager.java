/*
 * Shares service connections keyed by a SearchPanel, so that several MatchRanker listeners reuse
 * one ConnectionRecord. bind registers a listener while holding the lock on the connections map.
 * It starts a connection for a new key and reuses or restarts the existing record for a known key.
 * It returns a b_2 describing the outcome. The handler and defaultExecutor are volatile fields.
 */
package auth.internal;

import android.content.Context;
import android.os.Looper;

import callbacks.HandlerCallback;
import api.b_2;
import ipc.ResultHandler;
import java.util.HashMap;
import java.util.concurrent.Executor;
import timing.Clock;

public final class ConnectionManager extends ConnectionManagerBase {
    public final HashMap connections;
    public final Context context;
    public volatile ResultHandler handler;
    public final Clock retryPolicy;
    public final long bindTimeoutMs;
    public final long maxIdleMs;
    public volatile Executor defaultExecutor;

    public ConnectionManager(Context context, Looper looper) {
        this.connections = new HashMap();
        HandlerCallback callback = new HandlerCallback(this);
        this.context = context.getApplicationContext();
        this.handler = new ResultHandler(looper, callback);
        this.retryPolicy = Clock.getDefault();
        this.bindTimeoutMs = 5000L;
        this.maxIdleMs = 300000L;
        this.defaultExecutor = null;
    }

    @Override
    public final b_2 bind(SearchPanel panel, MatchRanker connection, String action, Executor executor) {
        HashMap connections = this.connections;
        b_2 result;
        b_2 pending;
        synchronized (connections) {
            ConnectionRecord record = (ConnectionRecord) connections.get(panel);
            // A null executor falls back to defaultExecutor, which the constructor leaves null.
            if (executor == null) {
                executor = this.defaultExecutor;
            }
            if (record == null) {
                record = new ConnectionRecord(this, panel);
                record.listeners.put(connection, connection);
                pending = record.connect(action, executor);
                connections.put(panel, record);
            } else {
                // Before the record gains another listener, any pending handler message with what
                // 0 for this panel is cancelled.
                this.handler.removeMessages(0, panel);
                // Binding the same listener twice to one panel throws IllegalStateException naming
                // the panel.
                if (record.listeners.containsKey(connection)) {
                    String desc = panel.toString();
                    int capacity = desc.length() + 81;
                    String message = new StringBuilder(capacity)
                            .append("Trying to bind a GmsServiceConnection that was already connected before.  config=")
                            .append(desc).toString();
                    throw new IllegalStateException(message);
                }
                record.listeners.put(connection, connection);
                int state = record.state;
                // In state 1 the listener gets onServiceConnected at once with the stored
                // component name and binder. State 2 calls connect again. Any other state starts
                // nothing and leaves pending null.
                if (state != 1) {
                    if (state == 2) {
                        pending = record.connect(action, executor);
                    } else {
                        pending = null;
                    }
                } else {
                    connection.onServiceConnected(record.componentName, record.binder);
                    pending = null;
                }
            }
            // A bound record yields the shared b_2.k. Otherwise a null pending becomes a new b_2
            // built with -1 and two nulls, so bind does not return null.
            if (!record.bound) {
                if (pending == null) {
                    pending = new b_2(-1, null, null);
                }
            } else {
                pending = b_2.k;
            }
            result = pending;
        }
        return result;
    }
}
