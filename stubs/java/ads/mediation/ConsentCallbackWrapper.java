// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package ads.mediation;

/** Why a native ad could not be shown full screen. */
public class ConsentCallbackWrapper extends ShowError {
    public ConsentCallbackWrapper(String message) {
        super(message);
    }
}
