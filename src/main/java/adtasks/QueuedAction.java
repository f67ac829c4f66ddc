package adtasks;

import app.ads.Provider2;

/**
 * Queued after the ad SDK is (re)started when an interstitial request could not even be built;
 * nothing more is due then: the next loadAd call asks again.
 */
public final class QueuedAction implements Provider2 {
    public final int kind;

    public QueuedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete() {
    }
}
