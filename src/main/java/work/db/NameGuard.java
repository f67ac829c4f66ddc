package work.db;

import com.google.android.gms.internal.consent_sdk.j0_2;

public final class NameGuard {
    /**
     * Construction never completes: throw null raises NullPointerException even if the call before
     * it returns.
     */
    public NameGuard(String name) {
        j0_2.n(null, "name");
        throw null;
    }
}
