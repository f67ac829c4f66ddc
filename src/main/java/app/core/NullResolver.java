package app.core;

/**
 * Never builds a runner: create checks name, then always returns null.
 */
public final class NullResolver implements ComponentFactory {
    @Override // app.core.ComponentFactory
    public final TaskRunner create(String name) {
        com.google.android.gms.internal.consent_sdk.j0_2.n(name, "name");
        return null;
    }
}
