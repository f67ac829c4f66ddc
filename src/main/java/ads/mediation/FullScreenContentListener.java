package ads.mediation;

import com.google.android.gms.internal.consent_sdk.j0_2;

/**
 * Use this interface to receive callbacks when a full screen ad plays and
 * closes.
 */
public interface FullScreenContentListener {

	/**
	 * Callback for an ad failing to display.
	 *
	 * @param fullScreenContentError The error that occurred.
	 */
	default void onAdFailedToShow(ConsentCallbackWrapper fullScreenContentError) {
		j0_2.n(fullScreenContentError, "fullScreenContentError");
	}

	default void onAdDismissed() {}

	default void onAdImpression() {}

	default void onAdShown() {}
}
