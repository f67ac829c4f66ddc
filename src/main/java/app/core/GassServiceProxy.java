/*
 * Wraps an IBinder together with the IGassService interface descriptor through the nm base class.
 */
package app.core;

import dramerex.nm;

import android.os.IBinder;

public final class GassServiceProxy extends nm implements AdServiceBinder {
    public GassServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.gass.internal.IGassService");
    }
}
