/*
 * Shows a list of ShortcutInfo items as suggestion tiles, each bound by AppSuggestHolder with its
 * icon and a click listener. Binding sets fresh layout params on every row so the top margin can
 * vary by position. It swallows any exception, so a bad item leaves its row partly bound rather
 * than failing the bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.ShortcutInfo;
import kotlin.jvm.internal.Intrinsics;
import com.launcheriphone.ioslauncher.R;

import java.util.ArrayList;
import java.util.List;

public final class AppSuggestAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;

    public AppSuggestAdapter(Context context, ArrayList arrayList) {

        Intrinsics.checkNotNullParameter(arrayList, "mContactModelList");
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppSuggestHolder appSuggestHolder = (AppSuggestHolder) viewHolder;
        Intrinsics.checkNotNullParameter(appSuggestHolder, "contactHolder");
        // Any exception, such as an item that is not a ShortcutInfo, is swallowed.
        try {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
            // Positions 0 to 3 get no top margin, and from position 4 on each row gets
            // item_suggest_margin_top.
            if (position > 3) {
                layoutParams.topMargin = appSuggestHolder.itemView.getResources().getDimensionPixelOffset(R.dimen.item_suggest_margin_top);
            } else {
                layoutParams.topMargin = 0;
            }
            appSuggestHolder.itemView.setLayoutParams(layoutParams);
            Object obj = this.items.get(position);

            ShortcutInfo shortcutInfo = (ShortcutInfo) obj;
            appSuggestHolder.bindApp(shortcutInfo);
        } catch (Exception unused) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Passing the parent with false gives the row layout params from its parent without
        // attaching it, since RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_suggest_widget, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

        return new AppSuggestHolder(this, inflate);
    }
}
