/*
 * Value type pairing a batch of events with an extras byte array, compared by content.
 */
package app.transport;

import java.util.Arrays;

public final class BackendRequest {

    public final Iterable events;
    public final byte[] extras;

    public BackendRequest(Iterable iterable, byte[] bArr) {
        this.events = iterable;
        this.extras = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackendRequest)) {
            return false;
        }
        BackendRequest backendRequest = (BackendRequest) obj;
        // extras is compared by byte content, so two separate arrays holding the same bytes are
        // equal, and two null arrays are equal too.
        return this.events.equals(backendRequest.events) && Arrays.equals(this.extras, backendRequest.extras);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode keeps the hash consistent with the content comparison in equals.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override
    public final String toString() {
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }
}
