package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.TypedParcelCreator;
import com.google.android.gms.internal.consent_sdk.c0_2;
import j6.a_2;

/**
 * Parcelable holding two int settings, two flags and a third int. CREATOR is built from
 * TypedParcelCreator with 13.
 */
public final class ParcelableSettings extends a_2 {
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new TypedParcelCreator(13);
    public final int priority;
    public final boolean enabled;
    public final boolean active;
    public final int mode;
    public final int timeout;

    public ParcelableSettings(int priority, boolean enabled, boolean active, int mode, int timeout) {
        this.priority = priority;
        this.enabled = enabled;
        this.active = active;
        this.mode = mode;
        this.timeout = timeout;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 5 follow declaration order. The ints use A0 and the two booleans use x0,
        // all between the header call and the closing K0.
        int header = c0_2.J0(parcel, 20293);
        c0_2.A0(parcel, 1, priority);
        c0_2.x0(parcel, 2, enabled);
        c0_2.x0(parcel, 3, active);
        c0_2.A0(parcel, 4, mode);
        c0_2.A0(parcel, 5, timeout);
        c0_2.K0(parcel, header);
    }
}
