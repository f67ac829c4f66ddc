package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelableCreator;
import com.google.android.gms.internal.consent_sdk.c0_2;
import j6.a_2;
import java.util.List;

/**
 * Parcelable pairing an int code with a list. CREATOR is built from ParcelableCreator with 14.
 */
public final class ParcelableList extends a_2 {
    public static final Parcelable.Creator<ParcelableList> CREATOR = new ParcelableCreator(14);
    public final int code;
    public List items;

    public ParcelableList(int code, List items) {
        this.code = code;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The code is written as field 1 and the list as field 2, between calls that share the
        // returned header int.
        int header = c0_2.J0(parcel, 20293);
        c0_2.A0(parcel, 1, code);
        c0_2.F0(parcel, 2, items);
        c0_2.K0(parcel, header);
    }
}
