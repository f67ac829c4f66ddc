/*
 * On attach, replaces the activity's content with a new LinearLayout, then passes both to the
 * subclass hook.
 */
package app.core;

import android.widget.LinearLayout;

public abstract class LayoutActivityHandler implements LifecycleCallbacks {
    @Override
    public final void attach(androidx.activity.l_2 activity) {
        LinearLayout linearLayout = new LinearLayout(activity);
        // setContentView runs before onLayoutReady, so the hook receives a layout that is already
        // the activity's content view.
        activity.setContentView(linearLayout);
        onLayoutReady(activity, linearLayout);
    }

    public abstract void onLayoutReady(androidx.activity.l_2 activity, LinearLayout linearLayout);
}
