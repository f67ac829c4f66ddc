// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package ads.mediation;

/** Why a full-screen ad could not be shown. */
public class ShowError {
    public final String message;

    public ShowError(String message) {
        this.message = message;
    }
}
