package ads.mediation;

import kotlin.jvm.internal.Intrinsics;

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
		Intrinsics.checkNotNullParameter(fullScreenContentError, "fullScreenContentError");
	}

	default void onAdDismissed() {}

	default void onAdImpression() {}

	default void onAdShown() {}
}
