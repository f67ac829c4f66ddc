/*
 * Holds a dispatcher configuration, plus a shared DEFAULT instance built once in the static
 * initializer.
 */
package api.keys;

import android.os.Looper;

import dispatch.DispatcherConfig;

import work.db.WorkHelper;

public final class MainDispatcher {

    public static final MainDispatcher DEFAULT;

    public final DispatcherConfig config;

    public MainDispatcher(DispatcherConfig config, Looper looper) {
        this.config = config;
    }

    static {
        // Only fields the helper left null are filled: a (19, 0) config and the main thread's
        // looper, which then build DEFAULT.
        WorkHelper builder = new WorkHelper(7);

        if (builder.primary == null) {
            builder.primary = new DispatcherConfig(19, 0);
        }
        if (builder.secondary == null) {
            builder.secondary = Looper.getMainLooper();
        }

        DEFAULT = new MainDispatcher((DispatcherConfig) builder.primary, (Looper) builder.secondary);
    }
}
