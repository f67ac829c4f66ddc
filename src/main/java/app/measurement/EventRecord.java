/*
 * Immutable parcelable event holding a name, its EventParams, an origin and a creation time;
 * parceling is delegated to ParcelableCreator.writeRecord.
 */
package app.measurement;

import app.core.DefaultFlags;
import app.core.ParcelableCreator;
import safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventRecord> CREATOR = new ParcelableCreator(24);
    public final long creationTime;
    public final String name;
    public final String origin;
    public final EventParams params;

    public EventRecord(String name, EventParams params, String origin, long creationTime) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.creationTime = creationTime;
    }

    @Override
    public final String toString() {
        String obj = String.valueOf(this.params);
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + obj;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ParcelableCreator.writeRecord(this, parcel, i);
    }

    /**
     * Re-times an existing event: name, params and origin come from other, and the params object
     * is shared rather than copied. Only creationTime takes the new value.
     */
    public EventRecord(EventRecord other, long creationTime) {
        DefaultFlags.checkNotNull(other);
        this.name = other.name;
        this.params = other.params;
        this.origin = other.origin;
        this.creationTime = creationTime;
    }
}
