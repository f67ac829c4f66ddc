/*
 * Receives an lj2 request type, an AdRequest, a ConnectionHolder and two boolean flags through
 * five methods that each return Object.
 */
package app.core;

import ads.mediation.AdRequest;
import ads.mediation.ConnectionHolder;

import dramerex.lj2;

public interface AdEventListener {
    Object onRequestType(lj2 requestType);

    Object onEventA(AdRequest request);

    Object onEventB(ConnectionHolder connection);

    Object onFlagSet(boolean z);

    Object onFlagClear(boolean z);
}
