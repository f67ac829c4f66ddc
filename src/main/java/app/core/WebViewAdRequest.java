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
        // Every reference argument goes through j0_2.n with its own parameter name before the
        // provider is read or super runs. i and l are primitives and skip this.
        com.google.android.gms.internal.consent_sdk.j0_2.n(renderId, "renderId");
        com.google.android.gms.internal.consent_sdk.j0_2.n(adConfiguration, "adConfiguration");
        com.google.android.gms.internal.consent_sdk.j0_2.n(serverTransaction, "serverTransaction");
        com.google.android.gms.internal.consent_sdk.j0_2.n(traceMetaSet, "traceMetaSet");
        com.google.android.gms.internal.consent_sdk.j0_2.n(adComponentProvider, "adComponentProvider");
        com.google.android.gms.internal.consent_sdk.j0_2.n(csiTicker, "csiTicker");
        com.google.android.gms.internal.consent_sdk.j0_2.n(webViewFactory, "webViewFactory");
        com.google.android.gms.internal.consent_sdk.j0_2.n(commonConfiguration, "commonConfiguration");
        com.google.android.gms.internal.consent_sdk.j0_2.n(baseRequest, "baseRequest");
        com.google.android.gms.internal.consent_sdk.j0_2.n(requestType, "requestType");
        com.google.android.gms.internal.consent_sdk.j0_2.n(uiScope, "uiScope");
        com.google.android.gms.internal.consent_sdk.j0_2.n(appSettings, "appSettings");
        com.google.android.gms.internal.consent_sdk.j0_2.n(htmlUtil, "htmlUtil");
        com.google.android.gms.internal.consent_sdk.j0_2.n(placementIdWrapperProvider, "placementIdWrapperProvider");

        // get() runs exactly once per construction, and that single value is what reaches super.
        Object obj = placementIdWrapperProvider.get();

        // The provider result is labeled "get(...)" here, and is then cast to v42 as it is passed
        // on. A value of another type throws ClassCastException.
        com.google.android.gms.internal.consent_sdk.j0_2.m(obj, "get(...)");
        // The order differs from this constructor's parameters: l goes before i, and renderId and
        // the provider value come last.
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
