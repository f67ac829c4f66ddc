/*
 * Configures zd1 with the given trace creator, utility, background scope and flags, with
 * TraceDefaults.get() inserted as the second argument.
 */
package app.core;

import dramerex.cn0;
import dramerex.em2;
import dramerex.es0;
import dramerex.zd1;

public final class TraceLogger extends zd1 {
    public TraceLogger(em2 rootTraceCreator, es0 gmaUtil, fd.e0_2 backgroundScope, cn0 flags) {
        super(rootTraceCreator, TraceDefaults.get(), gmaUtil, backgroundScope, flags);
    }
}
