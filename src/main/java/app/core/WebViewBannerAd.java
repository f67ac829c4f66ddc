package app.core;

import dramerex.cg0;
import dramerex.cn0;
import dramerex.ft0;
import dramerex.le3;
import dramerex.lj2;
import dramerex.tm;

import android.content.Context;

import app.coroutine.LockedAppStore;
import app.coroutine.Scope;

import java.util.Optional;

public final class WebViewBannerAd extends tm {

    public WebViewBannerAd(Context context, Scope uiScope, le3 webViewViewabilityEventEmitter, cg0 displayUtil,
            Optional optionalWebView, EventCallback clock, cn0 flags, lj2 requestType) {
        // Each argument goes through j0_2.n before the superclass constructor runs.
        com.google.android.gms.internal.consent_sdk.j0_2.n(context, "context");
        com.google.android.gms.internal.consent_sdk.j0_2.n(uiScope, "uiScope");
        com.google.android.gms.internal.consent_sdk.j0_2.n(webViewViewabilityEventEmitter,
                "webViewViewabilityEventEmitter");
        com.google.android.gms.internal.consent_sdk.j0_2.n(displayUtil, "displayUtil");
        com.google.android.gms.internal.consent_sdk.j0_2.n(optionalWebView, "optionalWebView");
        com.google.android.gms.internal.consent_sdk.j0_2.n(clock, "clock");
        com.google.android.gms.internal.consent_sdk.j0_2.n(flags, "flags");
        com.google.android.gms.internal.consent_sdk.j0_2.n(requestType, "requestType");
        // The optional WebView is not passed up and is handled once the superclass is ready.
        super(context, uiScope, webViewViewabilityEventEmitter, displayUtil, clock, flags, requestType);
        // An empty optional gives null here.
        ft0 ad = (ft0) LockedAppStore.orNull(optionalWebView);
        // b runs even when ad is null.
        b(ad);
        // Attach the ad's WebView only when one was provided.
        if (ad != null) {
            a(ad);
        }
    }
}
