// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package ads.mediation;

import android.graphics.drawable.Drawable;

/** An image of a native ad. */
public class AdImage {
    public Drawable drawable;
}
