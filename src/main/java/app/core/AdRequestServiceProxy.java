/*
 * Client proxy for a remote ad-request service: requestAd packs its arguments into a parcel after
 * the interface token, sends transaction 8 through the binder held by the superclass, and rethrows
 * any exception the service reported in the reply.
 */
package app.core;

import dramerex.nd0;
import dramerex.nm;
import dramerex.o63;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdRequestServiceProxy extends nm implements RemoteServiceInterface {
    public AdRequestServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.request.IAdRequestService");
    }

    public final void requestAd(nd0 ignoredFlag, o63 requestDataBlue) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
        obtainAndWriteInterfaceToken.writeInterfaceToken(b);
        int i = ConstantsHolder.FLAG_NONE;
        // Marks the parcelable as present
        obtainAndWriteInterfaceToken.writeInt(1);
        ignoredFlag.writeToParcel(obtainAndWriteInterfaceToken, 0);
        if (requestDataBlue == null) {
            // A null o63 still takes its slot as a null binder, so the argument layout the service
            // reads stays fixed.
            obtainAndWriteInterfaceToken.writeStrongBinder(null);
        } else {
            obtainAndWriteInterfaceToken.writeStrongBinder(requestDataBlue);
        }
        Parcel obtain = Parcel.obtain();
        try {
            a_3.transact(8, obtainAndWriteInterfaceToken, obtain, 0);
            obtain.readException();
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            obtainAndWriteInterfaceToken.recycle();
            obtain.recycle();
        }
    }
}
