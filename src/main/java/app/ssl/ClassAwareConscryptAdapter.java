/*
 * Builds a GmsConscryptSocketAdapter from the socket class alone, forwarding only its first
 * argument.
 */
package app.ssl;

public final class ClassAwareConscryptAdapter extends GmsConscryptSocketAdapter {

    public ClassAwareConscryptAdapter(Class sslSocketClass, Class setUseSessionTickets, Class setHostname) {
        super(sslSocketClass);
    }
}
