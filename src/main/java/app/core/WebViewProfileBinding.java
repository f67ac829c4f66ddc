/*
 * A um subclass that passes a Context, a Tag and cn0 flags straight to its superclass constructor.
 */
package app.core;

import dramerex.cn0;
import dramerex.um;

import android.content.Context;

public final class WebViewProfileBinding extends um {
    public WebViewProfileBinding(Context context, Tag webViewProfileNameHelper, cn0 flags) {
        super(context, webViewProfileNameHelper, flags);
    }
}
