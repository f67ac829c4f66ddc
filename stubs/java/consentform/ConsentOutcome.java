// Stand-in for the consent SDK: the consent info update succeeds at once, ads may be requested, no form is shown.
package consentform;

/** A consent error. */
public class ConsentOutcome {
    public final int code;
    public final String message;

    public ConsentOutcome(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
