package app.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import citycache.SearchResultItem;

import com.google.android.gms.internal.consent_sdk.j0_2;

import datasource.LoadSource;
import engine.LoadException;
import request.LoadListener;
import target.LoadTarget;

/**
 * Load callback for a contact photo requested by URI. It ties the result to one holder and one
 * contact.
 */
public final class ImageLoadListener implements LoadListener {
    public final ContactViewHolder holder;
    public final SearchResultItem contact;


    public ImageLoadListener(ContactViewHolder contactViewHolder, SearchResultItem searchResultItem) {
        this.holder = contactViewHolder;
        this.contact = searchResultItem;
    }

    @Override
    public void showFallback(LoadException exception, Object obj, LoadTarget target) {
        j0_2.n(obj, "model");
        j0_2.n(target, "target");
        ContactViewHolder holder = this.holder;
        holder.phoneView.setVisibility(0);

        String phone = this.contact.summary;
        holder.phoneView.setText(phone);
        ImageView imageView = holder.photoView;
        imageView.setVisibility(8);
    }

    @Override
    public void onResourceReady(Object obj, Object obj2, LoadTarget target, LoadSource dataSource) {
        Drawable drawable = (Drawable) obj;
        j0_2.n(obj2, "model");
        j0_2.n(target, "target");
        j0_2.n(dataSource, "dataSource");
    }
}
