/*
 * Animated holder for the centred FrameLayout that WidgetAdapter builds for type 60.
 */
package app.adapter;

import android.widget.FrameLayout;

public final class FrameLayoutHolder extends AnimatedViewHolder {
    public FrameLayoutHolder(FrameLayout view) {
        super(view);
    }
}
