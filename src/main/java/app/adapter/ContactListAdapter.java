/*
 * Binds SearchResultItem rows showing a title plus either the item's summary text or its picture.
 * A stored bitmap is set directly; otherwise a Glide load of iconUri starts, and ImageLoadListener
 * swaps back to the summary if that load fails. Row clicks go through AppClickListener to the
 * function passed in. Each bind first clears the image view in Glide, so a recycled row cannot
 * receive a load started for its earlier item.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import citycache.SearchResultItem;

import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.activity.AppClickListener;
import com.launcheriphone.ioslauncher.R;

import java.util.List;

public final class ContactListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    /**
     * The function handed to AppClickListener for every row. The adapter itself never calls it.
     */
    public final Function1 clickListener;


    public ContactListAdapter(Context context, List mContactModelList, Function1 textViewFontCallback) {

        Intrinsics.checkNotNullParameter(mContactModelList, "mContactModelList");
        this.context = context;
        this.items = mContactModelList;
        this.clickListener = textViewFontCallback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ContactViewHolder contactHolder = (ContactViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(contactHolder, "contactHolder");

        SearchResultItem contactModel = (SearchResultItem) this.items.get(position);


        Intrinsics.checkNotNullParameter(contactModel, "contactModel");
        Function1 itemContactClick = this.clickListener;
        Intrinsics.checkNotNullParameter(itemContactClick, "itemContactClick");
        TextView textView = contactHolder.nameView;

        String title = contactModel.title;
        textView.setText(title);
        ContactListAdapter holderAdapter = contactHolder.adapter;
        // Built fresh on each bind so the listener refers to this holder, its adapter and the
        // shared click function.
        contactHolder.itemView.setOnClickListener(new AppClickListener(itemContactClick, holderAdapter, contactHolder, 2));
        Bitmap icon = contactModel.icon;
        TextView textView2 = contactHolder.phoneView;
        ImageView imageView = contactHolder.photoView;
        // Cancels any load still pending for this image view from an earlier bind, before a new
        // image or visibility is set.
        com.bumptech.glide.Glide.with(holderAdapter.context).clear(imageView);

        // With neither a bitmap nor a URI, the summary takes the picture's place entirely.
        if (icon == null && contactModel.iconUri == null) {
            textView2.setVisibility(0);
            String summary = contactModel.summary;
            textView2.setText(summary);

            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView2.setVisibility(8);
            // The bitmap wins when both a bitmap and a URI are present, and no Glide load is
            // started.
            if (contactModel.icon != null) {
                imageView.setImageDrawable(new BitmapDrawable(contactHolder.itemView.getResources(), contactModel.icon));
            } else if (contactModel.iconUri != null) {
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(holderAdapter.context);
                Uri uri = contactModel.iconUri;
                // Only a null check on the request manager; its result is unused.
                requestManager.getClass();
                // The listener gets the holder and item so it can fall back to the summary on
                // failure.
                requestManager.load(uri).listener(new ImageLoadListener(contactHolder, contactModel)).into(imageView);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contact, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ContactViewHolder(this, inflate);
    }
}
