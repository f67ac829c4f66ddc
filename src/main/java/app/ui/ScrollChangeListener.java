/*
 * Forwards every view-tree scroll event to its LiquidBackgroundView, asking it to recompute its
 * location with the flag set to true.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final LiquidBackgroundView view;

    public ScrollChangeListener(LiquidBackgroundView view) {
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        view.updateLocation(true);
    }
}
