package ads.mediation;

import com.google.android.gms.internal.consent_sdk.j0_2;

import java.util.ArrayList;

public final class TextRequest {

	public TextRequest(String text, ArrayList additionalParams) {
		j0_2.n(text, "text");
	}
}
