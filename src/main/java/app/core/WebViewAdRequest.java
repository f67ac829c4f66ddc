/*
 * Builds an xk for a web-view request by checking its arguments, resolving the placement id
 * wrapper once, and forwarding everything to the superclass in a different order. Only the
 * resolved value goes to the superclass, so it is fixed at construction, while adComponentProvider
 * is passed on unresolved.
 */
package app.core;

import dramerex.c53;
import dramerex.ft;
import dramerex.lj2;
import dramerex.qv0;
import dramerex.v42;
import dramerex.wp2;
import dramerex.xk;
import dramerex.y40;
import dramerex.zb3;

public final class WebViewAdRequest extends xk {
    public WebViewAdRequest(
            int i,
            long l,
            f7.o_2 baseRequest,
            dramerex.h1_2 adConfiguration,
            dramerex.vg appSettings,
            ft commonConfiguration,
            lj2 requestType,
            wp2 serverTransaction,
            c53 traceMetaSet,
            y40 csiTicker,
            qv0 htmlUtil,
            zb3 webViewFactory,
            String renderId,
            ProviderWrapper adComponentProvider,
            ProviderWrapper placementIdWrapperProvider,
            fd.e0_2 uiScope) {
        // Every reference argument goes through Intrinsics.checkNotNullParameter with its own parameter name before the
        // provider is read or super runs. i and l are primitives and skip this.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderId, "renderId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adConfiguration, "adConfiguration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serverTransaction, "serverTransaction");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(traceMetaSet, "traceMetaSet");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adComponentProvider, "adComponentProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(csiTicker, "csiTicker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webViewFactory, "webViewFactory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonConfiguration, "commonConfiguration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestType, "requestType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiScope, "uiScope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(htmlUtil, "htmlUtil");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementIdWrapperProvider, "placementIdWrapperProvider");

        // get() runs once and only after every check, so a null argument fails before the provider
        // is touched.
        Object obj = placementIdWrapperProvider.get();

        // A null from get() fails here under the label get(...), before the cast to v42; a non-v42
        // value instead fails the cast with ClassCastException.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // The order differs from the parameter list: l comes before i, and renderId and the v42
        // value come last, so a new argument must be placed by position, not by name.
        super(
                adComponentProvider,
                csiTicker,
                webViewFactory,
                uiScope,
                htmlUtil,
                appSettings,
                traceMetaSet,
                baseRequest,
                requestType,
                l,
                i,
                adConfiguration,
                commonConfiguration,
                serverTransaction,
                renderId,
                (v42) obj);
    }
}
