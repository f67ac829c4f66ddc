package com.android.launcher3;

import android.os.MessageQueue;

import com.welrovan.ioslauncher.widget.more.SearchAdsWidget;

/** Work run once when the main queue is idle, chosen by kind. */
public final class LauncherIdleHandler implements MessageQueue.IdleHandler {
    public final Object target;
    public final int kind;

    public LauncherIdleHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean queueIdle() {
        if (this.kind == 3) {
            // A search ad bound with dynamic loading: the widget now holds an ad.
            ((SearchAdsWidget) this.target).setExistAds(true);
        }
        return false;
    }
}
