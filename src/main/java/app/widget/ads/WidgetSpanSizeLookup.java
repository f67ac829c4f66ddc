/*
 * Grid span sizes for the widget list: rows whose adapter view type is 5 or 7 take one span, and
 * every other row takes two.
 */
package app.widget.ads;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.WidgetAdapter;

import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.widget.FragmentWidget;

public final class WidgetSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FragmentWidget widget;

    public WidgetSpanSizeLookup(FragmentWidget fragmentWidget) {
        this.widget = fragmentWidget;
    }

    @Override
    public final int getSpanSize(int i) {
        FragmentWidget fragmentWidget = this.widget;
        WidgetAdapter widgetAdapter = fragmentWidget.adapter;
        Intrinsics.checkNotNull(widgetAdapter);
        // Requires the fragment's adapter. For example, a type 5 row returns 1 and a type 60 row
        // returns 2.
        if (widgetAdapter.getItemViewType(i) != 5) {
            WidgetAdapter widgetAdapter2 = fragmentWidget.adapter;
            Intrinsics.checkNotNull(widgetAdapter2);
            if (widgetAdapter2.getItemViewType(i) != 7) {
                return 2;
            }
        }
        return 1;
    }
}
