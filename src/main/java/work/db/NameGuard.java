/*
 * Declares a class whose constructor always ends by throwing.
 */
package work.db;

import kotlin.jvm.internal.Intrinsics;

public final class NameGuard {
    public NameGuard(String name) {
        Intrinsics.checkNotNullParameter(null, "name");
        throw null;
    }
}
