package ads.mediation;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Holds no state; the constructor only rejects a null text and keeps neither argument.
 */
public final class TextRequest {

	public TextRequest(String text, ArrayList additionalParams) {
		Intrinsics.checkNotNullParameter(text, "text");
	}
}
