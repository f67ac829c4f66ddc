package app.ads;

/**
 * Work to run once the ad SDK has started (AdManager.postAdTask).
 */
public interface Provider2 {
    void onComplete();
}
