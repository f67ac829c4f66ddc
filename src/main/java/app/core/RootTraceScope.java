package app.core;

import dramerex.cn0;
import dramerex.em2;
import dramerex.es0;
import dramerex.zd1;

public final class RootTraceScope extends zd1 {
    public RootTraceScope(em2 rootTraceCreator, es0 gmaUtil, fd.e0_2 backgroundScope, cn0 flags) {
        com.google.android.gms.internal.consent_sdk.j0_2.n(rootTraceCreator, "rootTraceCreator");
        com.google.android.gms.internal.consent_sdk.j0_2.n(gmaUtil, "gmaUtil");
        com.google.android.gms.internal.consent_sdk.j0_2.n(backgroundScope, "backgroundScope");
        com.google.android.gms.internal.consent_sdk.j0_2.n(flags, "flags");

        // DefaultFlags.create() runs once per construction and goes in second place. The flags
        // parameter is passed separately, in last place.
        super(rootTraceCreator, DefaultFlags.create(), gmaUtil, backgroundScope, flags);
    }
}
