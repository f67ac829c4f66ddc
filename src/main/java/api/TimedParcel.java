/*
 * Parcelable record of an active flag, text, mode, level and timeout in milliseconds. The
 * constructor adjusts mode and limits level to a small set before writeToParcel writes the five
 * fields under ids 1 to 5, and CREATOR handles reading.
 */
package api;

import app.core.CursorUtil;
import app.core.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.consent_sdk.c0_2;

public final class TimedParcel extends j6.a_2 {
	
	public static final Parcelable.Creator<TimedParcel> CREATOR;

	public final boolean active;
	public final String text;
	public final int mode;
	public final int level;
	public final long timeoutMillis;

	public TimedParcel(
		boolean active,
		String text,
		int mode,
		int level,
		long timeoutMillis
	) {
		this.active = active;
		this.text = text;
		// Stores one less than the value CursorUtil.toIndex returns for mode.
		this.mode = CursorUtil.toIndex(mode) - 1;

		int[] levels = {1, 2, 3};
		// With entries 1, 2 and 3 the accepted values are 0, 1 and 2: level 2 matches entry 3 and
		// is kept, while level 5 matches nothing and becomes 0.
		this.level = this.correctLevel(levels, level);

		this.timeoutMillis = timeoutMillis;
	}

	// Returns val when it equals an entry of map minus one, otherwise 0
	private int correctLevel(int[] map, int val) {
		for (int i = 0; i < map.length; i++) {
			int v = map[i] - 1;
			if (map[i] == 0) throw new NullPointerException();
			if (v == val) return map[i] - 1;
		}
		return 0; // Fallback
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The position from J0 must be closed by K0 after the last field, and the ids 1 to 5 must
		// stay in step with the reading side.
		int pos = c0_2.J0(parcel, 20293);
		c0_2.x0(parcel, 1, this.active);
		c0_2.D0(parcel, 2, this.text);
		c0_2.A0(parcel, 3, this.mode);
		c0_2.A0(parcel, 4, this.level);
		c0_2.B0(parcel, 5, this.timeoutMillis);
		c0_2.K0(parcel, pos);
	}

	static {
		CREATOR = new ParcelableCreator(20);
	}

}
