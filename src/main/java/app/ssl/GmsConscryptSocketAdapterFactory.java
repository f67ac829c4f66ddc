/*
 * Matches sockets by class name against a package-prefix string, then builds an adapter around the
 * OpenSSLSocketImpl class found above the socket's class.
 */
package app.ssl;

import com.google.android.gms.internal.consent_sdk.j0_2;
import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

import javax.net.ssl.SSLSocket;

public final class GmsConscryptSocketAdapterFactory implements SocketAdapterFactory {

    public final String packagePrefix = "com.google.android.gms.org.conscrypt";

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        boolean result = false;
        // Only the runtime class name is compared; the socket itself is not otherwise inspected.
        if (StringUtils.startsWith(sslSocket.getClass().getName(), j0_2.j0(".", this.packagePrefix), false)) {
            result = true;
        }

        return result;
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket sslSocket) {
        // Walks up from the concrete class. Example: for a class C extending B extending
        // OpenSSLSocketImpl, it checks C and then B, stops at OpenSSLSocketImpl, and wraps that
        // class. If it reaches the top of the chain without a match, it throws AssertionError.
        Class clazz = sslSocket.getClass();
        Class superclass = clazz;
        while (true) {
            if (Intrinsics.areEqual(superclass.getSimpleName(), "OpenSSLSocketImpl")) {
                break;
            }

            superclass = superclass.getSuperclass();
            if (superclass == null) {
                throw new AssertionError(j0_2.j0(clazz, "No OpenSSLSocketImpl superclass of socket of type "));
            }
        }

        return new GmsConscryptSocketAdapter(superclass);
    }
}
