package app.core;

import app.dispatch.DispatchRunnable;

/**
 * Serves several callback interfaces at once; kind picks the work, and owner and payload are cast
 * to that kind's types.
 */
public final class MultiTaskHandler implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public MultiTaskHandler(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 7: the consent info update succeeded (owner is the Activity, payload the ResultListener):
     * the consent form, when one is required, and then the listener.
     */
    @Override
    public final void run() {
        if (this.kind == 7) {
            new DispatchRunnable(this, 19).run();
        }
    }
}
