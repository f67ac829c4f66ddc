/*
 * Reacts to the Glide load of a search result's picture for one contact row. On failure it puts
 * the row back into summary-text mode, and on success it leaves display to Glide.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import citycache.SearchResultItem;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final ContactViewHolder holder;
    public final SearchResultItem contact;


    public ImageLoadListener(ContactViewHolder contactViewHolder, SearchResultItem searchResultItem) {
        this.holder = contactViewHolder;
        this.contact = searchResultItem;
    }

    /**
     * Shows the summary and hides the photo, the same layout used for items with no image.
     * Returning false still lets Glide run its own failure handling on the target.
     */
    @Override
    public boolean onLoadFailed(GlideException exception, Object obj, Target<Drawable> target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(obj, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        ContactViewHolder holder = this.holder;
        holder.phoneView.setVisibility(0);

        String phone = this.contact.summary;
        holder.phoneView.setText(phone);
        ImageView imageView = holder.photoView;
        imageView.setVisibility(8);
        return false;
    }

    /**
     * Returning false lets Glide put the drawable into the image view as usual.
     */
    @Override
    public boolean onResourceReady(Drawable obj, Object obj2, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = obj;
        Intrinsics.checkNotNullParameter(obj2, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        return false;
    }
}
