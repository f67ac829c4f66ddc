/*
 * Turns JavaScript on for the given WebView if it is off, then passes the view to a.
 */
package app.core;

import android.webkit.WebView;

@SuppressWarnings("all")
public final class WebViewSettingsHolder extends dramerex.z4_2 {

    public WebViewSettingsHolder(
            WebView webView,
            String str) {
        super(str);

        // A null webView skips the settings change but is still passed to a.
        if (webView != null) {
            if (!webView.getSettings()
                    .getJavaScriptEnabled()) {

                webView.getSettings().setJavaScriptEnabled(
                        true);
            }
        }

        this.a(webView);
    }
}
