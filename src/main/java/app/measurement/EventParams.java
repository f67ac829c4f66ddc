/*
 * Wraps a Bundle of event parameters as a parcelable, iterable value, and hands out copies of the
 * held bundle rather than the bundle itself.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.TypedParcelCreator;
import safeparcel.AbstractSafeParcelable;

import com.google.android.gms.internal.consent_sdk.c0_2;
import com.google.android.gms.internal.measurement.d7_2;

import java.util.Iterator;

public final class EventParams extends AbstractSafeParcelable implements Iterable {
    public static final Parcelable.Creator<EventParams> CREATOR = new TypedParcelCreator(21);
    public final Bundle params;

    public EventParams(Bundle params) {
        this.params = params;
    }

    public final Bundle copyParams() {
        return new Bundle(this.params);
    }

    /**
     * getDouble yields 0.0 when "value" is missing or not a double, so this never returns null and
     * cannot tell an absent value from zero.
     */
    public final Double getValue() {
        return Double.valueOf(this.params.getDouble("value"));
    }

    @Override
    public final Iterator iterator() {
        return new d7_2(this);
    }

    @Override
    public final String toString() {
        return this.params.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = c0_2.J0(parcel, 20293);
        // The parcel receives a fresh copy of params, not the held bundle.
        c0_2.y0(parcel, 2, copyParams());
        c0_2.K0(parcel, beginHeader);
    }
}
