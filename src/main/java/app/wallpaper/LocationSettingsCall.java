/*
 * Sends a location settings request to the remote location service as one binder transaction and
 * routes the reply to a task through a TaskResultHolder. execute casts its untyped arguments, so
 * callers must pass a LocationServiceClient and a TaskSource.
 */
package app.wallpaper;

import app.core.DefaultFlags;

import android.os.Parcel;

import api.location.SettingsRequest;
import api.remote.ServiceCall;
import api.tasks.TaskSource;

public final class LocationSettingsCall implements ServiceCall {
    public final SettingsRequest request;

    public LocationSettingsCall(SettingsRequest request) {
        this.request = request;
    }

    @Override
    public final void execute(Object service, Object task) {
        try {
            LocationServiceClient locationServiceClient = (LocationServiceClient) service;
            TaskSource taskSettingsResult = (TaskSource) task;
            SettingsRequest request = this.request;
            DefaultFlags.checkCondition("locationSettingsRequest can't be null", request != null);

            RequestSignals iGoogleLocationManagerService = (RequestSignals) locationServiceClient.getService();
            TaskResultHolder resultHolderListener = new TaskResultHolder(taskSettingsResult);

            // The parcel layout must match what the service reads: interface token, a presence
            // flag 1 followed by the request, the callback binder, then a null string.
            Parcel _data = Parcel.obtain();
            _data.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            int code = CropDoneClickListener.code;
            if (request == null) {
                _data.writeInt(0);
            } else {
                _data.writeInt(1);
                request.writeToParcel(_data, 0);
            }
            _data.writeStrongBinder(resultHolderListener);
            _data.writeString(null);
            Parcel _reply = Parcel.obtain();
            try {
                // Transaction 63 asks the service to check the location settings
                iGoogleLocationManagerService.binder.transact(63, _data, _reply, 0);
                // Turns an exception written by the remote side into a local one.
                _reply.readException();
            } finally {
                // Parcels are recycled in finally so they return to the pool even when the
                // transaction fails.
                _data.recycle();
                _reply.recycle();
            }
        } catch (Throwable thrown) {
            // Any failure, including checked ones from transact, leaves execute unchecked through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
