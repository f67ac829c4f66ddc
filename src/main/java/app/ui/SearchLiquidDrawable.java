package app.ui;

import android.content.Context;

/** The liquid-glass background of the home search bar, placed by its position on screen. */
public final class SearchLiquidDrawable extends LiquidGlassDrawable {

    public SearchLiquidDrawable(Context context) {
        super(context, true, true);
    }

    public final void updateLocation(int[] location) {
        setOffset(location);
    }
}
