package app.core;

import app.ads.DismissCallback;
import app.ads.Provider2;

/**
 * The ad code's empty callbacks (modes 4, 5 and 6): a dismissed ad or a finished ad task needs
 * nothing more.
 */
public final class SwitchHandler implements DismissCallback, Provider2 {
    public final int mode;

    public SwitchHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onComplete() {
    }
}
