/*
 * Delete-wobble holder that WidgetAdapter uses for the weather, photo and calendar widget rows.
 */
package app.adapter;

import android.widget.RelativeLayout;

public final class WidgetLayoutHolder extends DeleteWobbleHolder {

    public WidgetLayoutHolder(RelativeLayout img, int type) {
        super(img);
    }
}
