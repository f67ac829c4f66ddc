/*
 * Delete-wobble holder that WidgetAdapter uses for the contact and suggestion widget rows.
 */
package app.adapter;

import android.widget.RelativeLayout;

public final class SecondaryLayoutHolder extends DeleteWobbleHolder {

    public SecondaryLayoutHolder(RelativeLayout img, int type) {
        super(img);
    }
}
