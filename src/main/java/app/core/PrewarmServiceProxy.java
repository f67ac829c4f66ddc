/*
 * Wraps an IBinder as an nm proxy labelled with the Play Core prewarm service interface
 * descriptor.
 */
package app.core;

import dramerex.nm;

import android.os.IBinder;

public final class PrewarmServiceProxy extends nm implements RemoteServiceInterface2 {
    public PrewarmServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.prewarm.protocol.IPrewarmService");
    }
}
