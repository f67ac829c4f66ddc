/*
 * Looks up the views of one app-list row once, so binding can set them directly.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.launcheriphone.ioslauncher.R;

public final class AppListHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final TextView library;
    public final ImageView image;
    public final View divider;
    public final TextView sortText;

    public AppListHolder(View view) {
        super(view);

        // name and image must exist in every row layout, since these checks throw when either is
        // missing.
        View findViewById = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.name = (TextView) findViewById;
        // library, divider and sortText may be absent, leaving null fields that the adapter tests
        // before use.
        this.library = (TextView) view.findViewById(R.id.library);
        View findViewById2 = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.image = (ImageView) findViewById2;
        this.divider = view.findViewById(R.id.divider);
        this.sortText = (TextView) view.findViewById(R.id.sortText);

    }
}
