/*
 * Parcelable record of a label, two state flags, a Context and three more flags. The constructor
 * turns an IBinder back into a Context, and writeToParcel writes each field under a numbered id
 * between an opening call and a closing call, wrapping the Context again for transport. CREATOR
 * handles reading.
 */
package api;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.TypedParcelCreator;

import com.google.android.gms.internal.consent_sdk.c0_2;

public final class ParcelableAdInfo extends j6.a_2 {

	public static final Parcelable.Creator<ParcelableAdInfo> CREATOR;

	public final Context context;
	public final String label;
	public final boolean enabled;
	public final boolean optedIn;
	public final boolean flagA;
	public final boolean flagB;
	public final boolean flagC;

	public ParcelableAdInfo(
		String label,
		boolean enabled,
		boolean optedIn,
		IBinder contextBinder,
		boolean flagA,
		boolean flagB,
		boolean flagC
	) {
		this.label = label;
		this.enabled = enabled;
		this.optedIn = optedIn;
		// The object obtained from the binder is cast to Context, so a binder holding any other
		// type fails here with ClassCastException.
		this.context = (Context)o6.b_2.z(o6.b_2.y(contextBinder));
		this.flagA = flagA;
		this.flagB = flagB;
		this.flagC = flagC;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The position returned here goes to K0 after the last field, so any new field must be
		// written between these two calls.
		int pos = c0_2.J0(parcel, 20293);
		c0_2.D0(parcel, 1, label);
		c0_2.x0(parcel, 2, enabled);
		c0_2.x0(parcel, 3, optedIn);
		c0_2.z0(parcel, 4, new o6.b_2(context));
		c0_2.x0(parcel, 5, flagA);
		c0_2.x0(parcel, 6, flagB);
		// The ids used are 1 to 6 and 8; the reading side depends on these numbers, so existing
		// ids must keep their values.
		c0_2.x0(parcel, 8, flagC);
		c0_2.K0(parcel, pos);
	}

	static {
		CREATOR = new TypedParcelCreator(16);
	}

}
