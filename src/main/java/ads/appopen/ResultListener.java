/*
 * Single-method receiver for a consent outcome, so a method reference or lambda can implement it.
 */
package ads.appopen;

import consentform.ConsentOutcome;

public interface ResultListener {
    void onResult(ConsentOutcome result);
}
