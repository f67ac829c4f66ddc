/*
 * Fetches conditional user properties from the connected measurement service on a worker thread
 * and hands the list back through a shared AtomicReference. run holds the reference's monitor
 * throughout and stores either the service's list or an empty list. It calls notify in finally, so
 * a thread waiting on the same reference wakes whatever the outcome. The host is disconnected only
 * after a successful call.
 */
package app.measurement;

import android.os.RemoteException;
import android.text.TextUtils;

import app.core.DefaultFlags;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class GetConditionalPropertiesTask implements Runnable {
    public final AppMetadataRecord appInfo;
    public final String name;
    public final String origin;
    public final AtomicReference result;
    public final ServiceConnector host;

    public GetConditionalPropertiesTask(ServiceConnector host, AtomicReference reference, String origin, String name, AppMetadataRecord appInfo) {
        this.host = host;
        this.result = reference;
        this.origin = origin;
        this.name = name;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        List list;
        // notify needs this monitor to be held; outside the synchronized block it would throw
        // IllegalMonitorStateException.
        synchronized (result) {
            try {
                MeasurementService service = host.service;
                if (service != null) {
                    if (TextUtils.isEmpty(null)) {
                        DefaultFlags.checkNotNull(appInfo);
                        list = service.getConditionalProperties(origin, name, appInfo);
                    } else {
                        list = service.getConditionalPropertiesForApp((String) null, origin, name);
                    }
                    result.set(list);
                    host.disconnect();
                    return;
                }
                Logger logger = ((AppMeasurementRuntime) host.runtime).logger;
                AppMeasurementRuntime.ensureInitialized(logger);
                // With no service, the failure is logged and an empty list is stored, so the
                // waiter gets a list instead of whatever the reference held before.
                logger.warning.logWithValues("(legacy) Failed to get conditional properties; not connected to service", null, origin, name);
                result.set(Collections.emptyList());
            } catch (RemoteException e) {
                Logger logger2 = ((AppMeasurementRuntime) host.runtime).logger;
                AppMeasurementRuntime.ensureInitialized(logger2);
                logger2.warning.logWithValues("(legacy) Failed to get conditional properties; remote exception", null, origin, e);
                result.set(Collections.emptyList());
            } finally {
                result.notify();
            }
        }
    }
}
