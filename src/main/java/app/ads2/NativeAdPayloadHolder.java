/*
 * Holds a single gj payload in one immutable field.
 */
package app.ads2;

import dramerex.gj;

public final class NativeAdPayloadHolder {
    public final gj payload;

    public NativeAdPayloadHolder(gj payload) {
        this.payload = payload;
    }
}
