/*
 * Value type holding a backend's integer status code and how long to wait before the next request.
 * It supports equality, hashing and a toString that shows the status by name.
 */
package app.transport;

import app.enums.EnumValues;
import app.work.StatusNames;

public final class BackendResponse {

    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int i, long j) {
        // Status 0 counts as missing and is rejected, so every instance holds a nonzero status.
        if (i == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = i;
        this.nextRequestWaitMillis = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackendResponse)) {
            return false;
        }
        BackendResponse backendResponse = (BackendResponse) obj;
        return EnumValues.equal(this.status, backendResponse.status) && this.nextRequestWaitMillis == backendResponse.nextRequestWaitMillis;
    }

    @Override
    public final int hashCode() {
        int hash = (EnumValues.hash(this.status) ^ 1000003) * 1000003;
        long j = this.nextRequestWaitMillis;
        // Folds the 64-bit wait into 32 bits by XOR of its two halves. A wait of 1000 ms has a
        // zero high half and so contributes 1000.
        return hash ^ ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        return "BackendResponse{status=" + StatusNames.toName(this.status) + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
