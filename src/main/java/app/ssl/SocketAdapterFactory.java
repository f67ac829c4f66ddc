/*
 * Pairs a socket-matching test with creation of the matching SocketAdapter.
 */
package app.ssl;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {

    boolean matchesSocket(SSLSocket sslSocket);

    SocketAdapter createAdapter(SSLSocket sslSocket);
}
