/*
 * Spreads one ad metadata change across a map of listeners. The constructor hands the background
 * scope and the listener map to uh0 and rejects null for either. For every map entry,
 * dispatchMetadata builds an onAdMetadataChanged event holding the key, the value and the bundle,
 * wraps it in an o53, and passes it to b_2.u with the background scope.
 */
package app.core;

import dramerex.o53;
import dramerex.uh0;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import he.b_2;

import java.util.Map;
import java.util.Set;

public final class MetadataListener extends uh0 implements AdMetadataCallback {
    public MetadataListener(fd.e0_2 backgroundScope, Map map) {
        super(backgroundScope, map);
        Intrinsics.checkNotNullParameter(backgroundScope, "backgroundScope");
        Intrinsics.checkNotNullParameter(map, "listeners");
    }

    @Override
    public final Object dispatchMetadata(Bundle bundle, nc.d_2 continuation) {
        // Each key-value pair gets its own event, so an empty map dispatches nothing.
        for (Map.Entry entry : (Set<Map.Entry>) this.b.entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            fd.e0_2 backgroundScope = this.a_3;
            dramerex.s2_2 event = new dramerex.s2_2("onAdMetadataChanged", str, value, null, bundle);
            nc.i_2 coroutineContext = nc.i_2.a;
            Intrinsics.checkNotNullParameter(backgroundScope, "<this>");
            b_2.u(backgroundScope, coroutineContext, null, new o53(event, null), 2);
        }
        return jc.i_2.a;
    }
}
