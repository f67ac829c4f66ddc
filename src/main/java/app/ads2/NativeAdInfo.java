/*
 * Marker type tying native ad requests to the RequestDetails contract.
 */
package app.ads2;

import app.request.RequestDetails;

public interface NativeAdInfo extends RequestDetails {
}
