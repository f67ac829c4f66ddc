package androidx.appcompat.widget;

import android.content.Context;

import app.ads.InterstitialAdManager;

/** Deferred task whose work is chosen by kind; owner and payload are of that kind's types. */
public final class i_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public i_2(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        if (this.kind == 10) {
            // The cached ad failed to load: one more try.
            ((InterstitialAdManager) this.owner).preload((Context) this.payload);
        }
    }
}
