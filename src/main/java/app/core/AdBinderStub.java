/*
 * Base for Binder stubs: the constructor registers the object under the given descriptor, asBinder
 * returns the object itself, and onTransact screens each incoming call before handing the code and
 * parcels to the subclass's dispatch.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdBinderStub extends Binder implements IInterface {
    public AdBinderStub(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatch(int i, Parcel parcel, Parcel parcel2);

    @Override // android.os.Binder
    public final boolean onTransact(int transactCode, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION go to Binder's own handling first
        if (transactCode > 16777215) {
            if (super.onTransact(transactCode, parcel, parcel2, flags)) {
                return true;
            }
        } else {
            // Throws unless the caller wrote this stub's descriptor as the interface token, so
            // dispatch only sees calls meant for this interface.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return dispatch(transactCode, parcel, parcel2);
    }
}
