/*
 * Wraps an AdsContainerView as a RecyclerView row holder and keeps a typed reference so binders
 * can reach the ads container without casting itemView.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.ads.AdsContainerView;

public final class WidgetViewHolder extends RecyclerView.ViewHolder {
    public final AdsContainerView widget;

    public WidgetViewHolder(AdsContainerView adsWidget) {
        super(adsWidget);
        this.widget = adsWidget;
    }
}
