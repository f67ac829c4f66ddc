/*
 * Exposes one getter that returns the VideoLifecycleListener for receiving video playback
 * callbacks.
 */
package ads.mediation;

public interface VideoCallbackProvider {

	public abstract VideoLifecycleListener getVideoLifecycleCallbacks();

}
