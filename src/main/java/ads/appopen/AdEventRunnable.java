/*
 * Runnable that FullScreenCallback posts to the main looper to pass a full-screen event to the
 * manager's show listener: 0 means the ad closed, any other value that it appeared.
 */
package ads.appopen;

public final class AdEventRunnable implements Runnable {
    public final int eventType;
    public final FullScreenCallback listener;

    public AdEventRunnable(FullScreenCallback listener, int eventType) {
        this.eventType = eventType;

        this.listener = listener;
    }

    @Override
    public final void run() {
        int i = this.eventType;
        FullScreenCallback fullScreenCallback = this.listener;
        // The listener is looked up when run executes, not when the runnable was posted.
        switch (i) {
            case 0:
                fullScreenCallback.adManager.manager.showListener.onAdClosed();
                return;
            default:
                fullScreenCallback.adManager.manager.showListener.onAdShow();
                return;
        }
    }
}
