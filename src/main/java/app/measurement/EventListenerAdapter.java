/*
 * Forwards events to a remote listener and stops a RemoteException from escaping; the error is
 * logged through the service's runtime when one exists.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerAdapter implements EventCallback {
    public final o0_2 listener;
    public final AppMeasurementDynamiteService service;

    public EventListenerAdapter(AppMeasurementDynamiteService service, o0_2 eventListener) {
        this.listener = eventListener;
        this.service = service;
    }

    public final void onEvent(String origin, String name, Bundle extras, long timestamp) {
        try {
            this.listener.c(origin, name, extras, timestamp);
        } catch (RemoteException e) {
            AppMeasurementRuntime runtime = this.service.a_3;
            if (runtime != null) {
                Logger logger = runtime.logger;
                AppMeasurementRuntime.ensureInitialized(logger);
                logger.error.logWithValue(e, "Event listener threw exception");
            }
        }
    }
}
