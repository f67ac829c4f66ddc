/*
 * Fetches user properties, optionally including internal ones, from the connected measurement
 * service and returns them through a shared AtomicReference. run holds the reference's monitor
 * while it stores either the service's list or an empty list on failure. notify sits in finally,
 * so a thread waiting on the same reference always wakes.
 */
package app.measurement;

import android.os.RemoteException;
import android.text.TextUtils;

import app.core.DefaultFlags;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class GetUserPropertiesTask implements Runnable {
    public final AppMetadataRecord appInfo;
    public final boolean includeInternal;
    public final String name;
    public final String origin;
    public final AtomicReference result;
    public final ServiceConnector host;

    public GetUserPropertiesTask(ServiceConnector host, AtomicReference result, String origin, String name, AppMetadataRecord appInfo, boolean includeInternal) {
        this.host = host;
        this.result = result;
        this.origin = origin;
        this.name = name;
        this.appInfo = appInfo;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void run() {
        List list;
        // The lock is the same object the caller waits on, which also makes the notify in finally
        // legal.
        synchronized (this.result) {
            try {
                MeasurementService service = this.host.service;
                if (service != null) {
                    if (TextUtils.isEmpty(null)) {
                        DefaultFlags.checkNotNull(this.appInfo);
                        list = service.getUserProperties(this.origin, this.name, this.includeInternal, this.appInfo);
                    } else {
                        list = service.getUserPropertiesForApp((String) null, this.origin, this.name, this.includeInternal);
                    }
                    this.result.set(list);
                    // The early return still passes through finally, so the waiter is notified
                    // after a successful fetch as well.
                    this.host.disconnect();
                    return;
                }
                Logger logger = ((AppMeasurementRuntime) this.host.runtime).logger;
                AppMeasurementRuntime.ensureInitialized(logger);
                logger.warning.logWithValues("(legacy) Failed to get user properties; not connected to service", null, this.origin, this.name);
                // A missing service and a RemoteException both end with an empty list rather than
                // leaving the reference unchanged.
                this.result.set(Collections.emptyList());
            } catch (RemoteException e) {
                Logger logger2 = ((AppMeasurementRuntime) this.host.runtime).logger;
                AppMeasurementRuntime.ensureInitialized(logger2);
                logger2.warning.logWithValues("(legacy) Failed to get user properties; remote exception", null, this.origin, e);
                this.result.set(Collections.emptyList());
            } finally {
                this.result.notify();
            }
        }
    }
}
