package ads.mediation;

/**
 * If video content is present in an ad, use this interface to receive
 * callbacks when playback begins, pauses, unpauses, and ends.
 *
 */
public interface VideoLifecycleListener {

	/**
	 * Callback when the video ends.
	 */
	void onVideoEnd();

	/**
	 * Callback when the video is muted or unmuted.
	 *
	 * @param isMuted {@code true} if the video is muted
	 */
	void onVideoMute(boolean isMuted);

	/**
	 * Callback when the video is paused.
	 */
	void onVideoPause();

	/**
	 * Callback when the video is resumed from a paused state.
	 */
	void onVideoPlay();

	/**
	 * Callback when a video begins playback.
	 */
	void onVideoStart();
}
