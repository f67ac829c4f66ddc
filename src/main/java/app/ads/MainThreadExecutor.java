/*
 * Executor that posts each Runnable to a Handler, by default one on the main looper. Commands run
 * later on that looper's thread in the order they were posted. Every mode value takes the same
 * posting branch.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler;
    public int mode;

    public MainThreadExecutor() {
        this.mode = 0;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The int argument is not stored; mode stays 0 and the Handler is bound to the main looper.
     */
    public MainThreadExecutor(int i) {
        this();
        this.mode = 0;
    }

    // Overloaded constructor
    public MainThreadExecutor(int mode, Handler handler) {
        // The Handler passed in may belong to any looper, and commands then run on that looper's
        // thread.
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        int currentMode = this.mode;
        switch (currentMode) {
            case 0: // fallthrough
            case 1: // fallthrough
            default:
                this.handler.post(command);
                break;
        }
    }
}
