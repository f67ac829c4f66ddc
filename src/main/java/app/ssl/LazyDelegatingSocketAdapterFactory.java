/*
 * Wraps a SocketAdapterFactory and creates its adapter on first use. The first socket the factory
 * matches in selectedProtocol or configureProtocols fixes the delegate. Later calls reuse that
 * delegate without re-matching, and both calls do nothing until some socket matches.
 */
package app.ssl;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class LazyDelegatingSocketAdapterFactory implements SocketAdapter {

    public SocketAdapter delegate;
    public final SocketAdapterFactory factory;

    public LazyDelegatingSocketAdapterFactory(SocketAdapterFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        // Answers from the factory's socket test alone and never creates the delegate.
        return this.factory.matchesSocket(sslSocket);
    }

    @Override
    public String selectedProtocol(SSLSocket sslSocket) {
        SocketAdapter adapter;
        synchronized (this) {
            // The check and the creation happen under one lock, so concurrent callers share a
            // single delegate.
            if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
                this.delegate = this.factory.createAdapter(sslSocket);
            }
            adapter = this.delegate;
        }
        // If no socket has matched yet, the result is null.
        return adapter == null ? null : adapter.selectedProtocol(sslSocket);
    }

    @Override
    public boolean supportsAlpn() {
        // Reports true even before any delegate exists.
        return true;
    }

    @Override
    public void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter adapter;
        synchronized (this) {
            if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
                this.delegate = this.factory.createAdapter(sslSocket);
            }
            adapter = this.delegate;
        }

        if (adapter != null) {
            // The protocol list is checked for null before the delegate lookup, so a null list
            // throws even when no adapter applies.
            adapter.configureProtocols(sslSocket, hostname, protocols);
        }
    }
}
