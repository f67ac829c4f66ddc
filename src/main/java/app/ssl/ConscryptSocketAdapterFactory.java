/*
 * Factory that accepts sockets only when Conscrypt is available and Conscrypt itself recognises
 * the socket as its own.
 */
package app.ssl;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import ssl.trust.ConscryptAvailability;
import ssl.trust.ConscryptPlatformInfo;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {

    public ConscryptSocketAdapterFactory() {}

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        boolean conscryptEnabled = ConscryptPlatformInfo.enabled;
        boolean result = false;
        // The availability check comes first, so the Conscrypt class is consulted only once the
        // library is known to be present.
        if (ConscryptAvailability.isAvailable() && Conscrypt.isConscrypt(sslSocket)) {
            result = true;
        }

        return result;
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket sslSocket) {
        return new ConscryptSocketAdapter();
    }
}
