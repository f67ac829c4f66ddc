/*
 * Per-socket contract for querying and setting TLS application protocols, including ALPN support.
 */
package app.ssl;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {

    boolean isSupported(SSLSocket sslSocket);

    boolean supportsAlpn();

    void configureProtocols(SSLSocket sslSocket, String hostname, List protocols);

    String selectedProtocol(SSLSocket sslSocket);
}
