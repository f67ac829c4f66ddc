package app.core;

import dramerex.s83;

import java.util.Set;

public final class DelegatingSet extends s83 implements Set {
    /**
     * The delegate goes through j0_2.n before the superclass constructor receives it.
     */
    public DelegatingSet(Set delegate) {
        super(checkDelegate(delegate));
    }

    private static Set checkDelegate(Set delegate) {
        com.google.android.gms.internal.consent_sdk.j0_2.n(delegate, "delegate");
        return delegate;
    }
}
