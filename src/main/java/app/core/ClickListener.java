package app.core;

import android.app.Activity;
import android.view.View;

import app.adapter.WidgetAdapter;

import com.welrovan.ioslauncher.view.SearchAnimView;
import com.welrovan.ioslauncher.widget.FragmentWidget;

/** Click listener whose action is chosen by kind; target must be of the type that kind casts to. */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                // The premium screen's close button: leaves the screen.
                ((Activity) this.target).finish();
                return;
            case 3:
                // The search bar's cancel button: back to the idle bar; the page holding the bar
                // (the App Library) follows through its callback.
                SearchAnimView searchAnimView = (SearchAnimView) this.target;
                searchAnimView.animateCollapse(searchAnimView.animatorCallback);
                return;
            case 4: {
                // "Edit" below the widget list: shows the add/done/wallpaper buttons and lets the
                // cards wobble until Done.
                FragmentWidget widget = (FragmentWidget) this.target;
                widget.setOpenWidgetsVisible(true, false);
                WidgetAdapter adapter = widget.adapter;
                if (adapter != null) {
                    adapter.expanded = true;
                    adapter.notifyDataSetChanged();
                    widget.updateRecyclerPadding(true);
                }
                return;
            }
            default:
        }
    }
}
