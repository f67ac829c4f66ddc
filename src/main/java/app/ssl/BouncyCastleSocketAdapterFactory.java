/*
 * Supplies adapters for BouncyCastle JSSE sockets.
 */
package app.ssl;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

import ssl.trust.BouncyCastlePlatform;

public final class BouncyCastleSocketAdapterFactory implements SocketAdapterFactory {

    public BouncyCastleSocketAdapterFactory() {}

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        // Both the provider and the socket type must match; either check failing rejects the
        // socket.
        return BouncyCastlePlatform.INSTANCE.isAvailable() && sslSocket instanceof BCSSLSocket;
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket sslSocket) {
        // The adapter is created without reference to the given socket.
        return new BouncyCastleSocketAdapter();
    }
}
