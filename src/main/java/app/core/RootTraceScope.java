/*
 * Constructs a zd1 after checking that each of the four arguments is non-null, naming the
 * parameter on failure. The superclass receives them with DefaultFlags.create() inserted as its
 * second argument.
 */
package app.core;

import dramerex.cn0;
import dramerex.em2;
import dramerex.es0;
import dramerex.zd1;

public final class RootTraceScope extends zd1 {
    public RootTraceScope(em2 rootTraceCreator, es0 gmaUtil, fd.e0_2 backgroundScope, cn0 flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rootTraceCreator, "rootTraceCreator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gmaUtil, "gmaUtil");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundScope, "backgroundScope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flags, "flags");

        super(rootTraceCreator, DefaultFlags.create(), gmaUtil, backgroundScope, flags);
    }
}
