package ui;

import android.os.MessageQueue;

import com.pritelix.bouncy.HelloView;

/** Work run once when the main queue is idle, chosen by kind. */
public final class IdleCallback implements MessageQueue.IdleHandler {
    public final Object target;
    public final int kind;

    public IdleCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean queueIdle() {
        if (this.kind == 0) {
            // The welcome screen is light: dark system bar icons while it shows.
            HelloView helloView = (HelloView) this.target;
            if (helloView.c) {
                helloView.setLightMode(true);
            }
        }
        // Runs once.
        return false;
    }
}
