/*
 * Abstract callbacks for binding a view and for start and stop events.
 */
package app.core;

import android.view.View;

public abstract class ViewLifecycleCallbacks {
    public abstract void onViewBound(View view);
    public abstract void onStart();
    public abstract void onStop();
}
