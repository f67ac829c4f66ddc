/*
 * Server-side dispatcher for ICertData. It answers transaction codes 1 and 2 from this object
 * viewed as a ResultImpl.
 */
package auth.internal;

import android.os.Parcel;

import api.ResultImpl;
import certs.Certificate;
import ipc.ParcelUtils;
import ipc.ServiceStub;

public abstract class CertDataStub extends ServiceStub implements CertData {
    public static final int VERSION = 0;

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData", 0);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Code 1 writes the certificate and code 2 writes the status code, each after
        // writeNoException. Any other code returns false, so this class handles no other
        // transaction.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            ResultImpl result = (ResultImpl) this;
            reply.writeNoException();
            reply.writeInt(result.statusCode);
        } else {
            Certificate certificate = ((ResultImpl) this).getCertificate();
            reply.writeNoException();
            ParcelUtils.writeCertificate(reply, certificate);
        }
        return true;
    }
}
