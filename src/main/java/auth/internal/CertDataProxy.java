/*
 * Client proxy for the ICertData binder interface. Each getter sends one transaction code and
 * reads a single value from the reply.
 */
package auth.internal;

import android.os.IBinder;
import android.os.Parcel;

import certs.Certificate;
import certs.CertificateFactory;
import proxy.ServiceProxy;

public final class CertDataProxy extends ServiceProxy implements CertData {
    public CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData", 1);
    }

    @Override
    public final int getVersion() {
        // Code 2 asks for the version. The int must be read before the reply parcel is recycled.
        Parcel parcel = transact(this.obtainParcel(), 2);
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    @Override
    public final Certificate getCertificate() {
        // Code 1 asks for the certificate, which comes back as a strong binder and is wrapped by
        // CertificateFactory.
        Parcel parcel = transact(this.obtainParcel(), 1);
        Certificate certificate = CertificateFactory.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return certificate;
    }
}
