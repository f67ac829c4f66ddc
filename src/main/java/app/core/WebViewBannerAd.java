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
        // Each argument goes through Intrinsics.checkNotNullParameter as the superclass constructor's arguments are built.
        // The optional WebView is not passed up; it is checked and handled once the superclass is
        // ready.
        super(checked(context, "context"), checked(uiScope, "uiScope"),
                checked(webViewViewabilityEventEmitter, "webViewViewabilityEventEmitter"),
                checked(displayUtil, "displayUtil"), checked(clock, "clock"), checked(flags, "flags"),
                checked(requestType, "requestType"));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionalWebView, "optionalWebView");
        // An empty optional gives null here.
        ft0 ad = (ft0) LockedAppStore.orNull(optionalWebView);
        // b runs even when ad is null.
        b(ad);
        // Attach the ad's WebView only when one was provided.
        if (ad != null) {
            a(ad);
        }
    }

    private static <T> T checked(T value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
        return value;
    }
}
