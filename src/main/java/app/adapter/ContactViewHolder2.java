/*
 * Caches the text view with id img_contact from an app-suggest cell, along with the adapter that
 * created the cell.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcheriphone.ioslauncher.R;
import kotlin.jvm.internal.Intrinsics;

public final class ContactViewHolder2 extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final AppSuggestAdapter2 adapter;
    public final TextView nameView;

    public ContactViewHolder2(AppSuggestAdapter2 appSuggestAdapter2, View view) {
        super(view);
        this.adapter = appSuggestAdapter2;
        View findViewById = view.findViewById(R.id.img_contact);
        // Throws during construction if the layout lacks that view.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.nameView = (TextView) findViewById;
    }
}
