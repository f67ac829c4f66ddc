// Stand-in for the consent SDK: the consent info update succeeds at once, ads may be requested, no form is shown.
package consent;

import consentform.ConsentOutcome;

/** Told when the consent info update fails. */
public interface ConsentFailureListener {
    void onResult(ConsentOutcome error);
}
