/*
 * Adapts the platform's checksums-ready callback to a CompletionSink: each checksum list received
 * is passed, together with the stored callback, to re.a.
 */
package app.core;

import android.content.pm.PackageManager;

import app.completion.CompletionSink;

import java.util.List;

public final class ChecksumsListener implements PackageManager.OnChecksumsReadyListener {
    public final CompletionSink callback;

    public ChecksumsListener(CompletionSink callback) {
        this.callback = callback;
    }

    @Override
    public final void onChecksumsReady(List list) {
        dramerex.re.a(this.callback, list);
    }
}
