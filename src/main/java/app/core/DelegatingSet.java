package app.core;

import dramerex.s83;

import java.util.Set;

public final class DelegatingSet extends s83 implements Set {
    /**
     * The delegate goes through Intrinsics.checkNotNullParameter before the superclass constructor receives it.
     */
    public DelegatingSet(Set delegate) {
        super(checkDelegate(delegate));
    }

    private static Set checkDelegate(Set delegate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "delegate");
        return delegate;
    }
}
