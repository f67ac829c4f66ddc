/*
 * Wraps an ads widget view as a RecyclerView row holder; the int constructor argument is not used.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.ioslauncher.widget.more.AdsWidget;

public final class AdsViewHolder extends RecyclerView.ViewHolder {
    public AdsViewHolder(AdsWidget container, int i) {
        super(container);
    }
}
