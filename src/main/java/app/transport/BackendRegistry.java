/*
 * Creates transport backends by name on first request and caches them. Each backend is built from
 * a factory found by the context-backed loader, using the application context and the two clocks
 * in BackendConfig. get is synchronized, so each name reaches create at most once, even with
 * concurrent callers.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import app.support.ContextDelegate;

import java.util.HashMap;

public final class BackendRegistry {

    public final HashMap backends;
    public final ContextDelegate factoryLoader;
    public final BackendConfig config;

    public BackendRegistry(Context context, BackendConfig backendConfig) {
        ContextDelegate contextDelegate = new ContextDelegate(6, context);
        HashMap hashMap = new HashMap();
        this.backends = hashMap;
        this.factoryLoader = contextDelegate;
        this.config = backendConfig;
    }

    public final synchronized Backend get(String str) {
        if (this.backends.containsKey(str)) {
            return (Backend) this.backends.get(str);
        }
        CctBackendFactory cctBackendFactory = this.factoryLoader.findBackendFactory(str);
        // A missing factory is not cached, so each later call with that name looks the factory up
        // again.
        if (cctBackendFactory == null) {
            return null;
        }
        BackendConfig backendConfig = this.config;
        Backend backend = cctBackendFactory.create(new CreationContext(backendConfig.applicationContext, backendConfig.wallClock, backendConfig.monotonicClock, str));
        // Whatever create returns is stored, even null, and later calls return that value from the
        // map.
        this.backends.put(str, backend);
        return backend;
    }
}
