package app.widget;

import app.idle.IdleLoadHandler;

import com.welrovan.ioslauncher.widget.more.AdsWidget;

/**
 * Kind 0 loads a new ad into the card now; kind 2, posted after a dynamic load was bound, marks
 * the load as done.
 */
public final class ReloadRunnable implements Runnable {
    public final AdsWidget widget;
    public final int kind;

    public ReloadRunnable(AdsWidget widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            widget.setLoadSuccess(true);
            return;
        }
        widget.setLoading(true);
        new IdleLoadHandler(widget, 4).queueIdle();
    }
}
