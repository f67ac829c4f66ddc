/*
 * Chainable builder contract extending AdEventListener: each with method returns a ResultBuilder,
 * and getResult yields a NamedMarker.
 */
package app.core;

import app.ads2.NativeAdData;
import app.ads2.NativeAdInfo;

public interface ResultBuilder extends AdEventListener {
   ResultBuilder withFilter(NativeAdData filter);

   NamedMarker getResult();

   ResultBuilder withOptions(NativeAdInfo options);

   ResultBuilder withLimit(int limit);
}
