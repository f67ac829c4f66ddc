/*
 * Weak reference to a WebView, so holding it does not keep the view from garbage collection.
 */
package app.core;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewRef extends WeakReference {
    public WebViewRef(WebView webView) {
        super(webView);
    }
}
