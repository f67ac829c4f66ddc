package app.widget.ads;

import app.adapter.AddWidgetClickListener;

import com.welrovan.ioslauncher.widget.FragmentWidget;

/**
 * Holds the fragment as an AddWidgetClickListener; the class declares only this stored reference.
 */
public final class WidgetReference implements AddWidgetClickListener {
    public final FragmentWidget widget;

    public WidgetReference(FragmentWidget fragmentWidget) {
        this.widget = fragmentWidget;
    }
}
