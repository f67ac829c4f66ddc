/*
 * RelativeLayout subclass with no behaviour of its own, whose protected constructor passes a null
 * Context to the base.
 */
package ads.mediation;

import android.widget.RelativeLayout;

public final class PlaceholderLayout extends RelativeLayout {

    protected PlaceholderLayout() {
        super(null);
    }

}
