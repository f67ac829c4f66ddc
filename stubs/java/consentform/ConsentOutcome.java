// Stand-in for the consent SDK: the consent info update succeeds at once, ads may be requested, no form is shown.
package consentform;

/** A consent error; the update never fails here, so none is made. */
public class ConsentOutcome {
    public String message;
}
