/*
 * Plain holder for the inflated promote layout in WidgetAdapter's type 63 row.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class PromoteHolder extends RecyclerView.ViewHolder {
    public PromoteHolder(View view) {
        // A null view fails here with a NullPointerException.
        super(Objects.requireNonNull(view));
    }
}
