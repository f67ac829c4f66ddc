/*
 * Subclass of ot0 that reacts to each resource the WebView loads. A URL accepted by UrlChecker is
 * wrapped in a jt0 and passed to b_2.I; any other URL is wrapped in a ut0 and passed to b_2.u with
 * the inherited field c.
 */
package app.core;

import dramerex.jt0;
import dramerex.ot0;
import dramerex.ut0;

import android.net.Uri;
import android.webkit.WebView;

import he.b_2;

public final class LoadingWebViewClient extends ot0 {
    @Override
    public final void onLoadResource(WebView view, String url) {
        // These checks throw at once for a null view or url, so Uri.parse never receives null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        Uri uri = Uri.parse(url);
        ot0.s.getClass();
        if (UrlChecker.matches(uri)) {
            b_2.I(new jt0(this, uri, null));
        } else {
            b_2.u(this.c, null, null, new ut0(this, url, null), 3);
        }
    }

    protected LoadingWebViewClient() {
        super(null, null, null, null, null, null);
    }
}
