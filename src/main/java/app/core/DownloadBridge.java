/*
 * Receives WebView download starts and passes the URL, user agent, content disposition, MIME type
 * and content length unchanged to vo0.a.
 */
package app.core;

import dramerex.vo0;

import android.webkit.DownloadListener;

public final class DownloadBridge implements DownloadListener {
    @Override
    public final void onDownloadStart(
            String url,
            String userAgent,
            String contentDisposition,
            String mimeType,
            long contentLength) {

        vo0.a(url, userAgent, contentDisposition, mimeType, contentLength);
    }
}
