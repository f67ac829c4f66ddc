/*
 * Binder interface exposing a version number and a Certificate.
 */
package auth.internal;

import android.os.IInterface;

import certs.Certificate;

public interface CertData extends IInterface {
    int getVersion();

    Certificate getCertificate();
}
