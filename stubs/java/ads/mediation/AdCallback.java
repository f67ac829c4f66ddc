// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package ads.mediation;

/** Why a load failed. */
public class AdCallback {
    public static final int NO_FILL = 3;
    public final int code;
    public final String message;

    public AdCallback(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The answer every load gets here. */
    public static AdCallback noFill() {
        return new AdCallback(NO_FILL, "No fill.");
    }

    @Override
    public String toString() {
        return "AdError(code=" + code + ", message=" + message + ")";
    }
}
