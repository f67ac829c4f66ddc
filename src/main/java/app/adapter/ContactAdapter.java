/*
 * Shows search results as contact rows, each with a name, an initial-letter badge, message and
 * call buttons, and a divider. The RecyclerView creates a ContactRowHolder per row from
 * search_item_contact, and onBindViewHolder fills it and attaches click handlers for the row's
 * SearchResultItem.
 */
package app.adapter;

import app.core.ClickDispatcher;
import citycache.SearchResultItem;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcheriphone.ioslauncher.R;

import java.util.ArrayList;
import java.util.List;

public final class ContactAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list itself rather than a copy, so changes the caller makes show up once
     * the adapter is notified.
     */
    public final List contacts;

    public ContactAdapter(ArrayList mContactModelList) {
        super();
        this.contacts = mContactModelList;
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_item_contact, viewGroup, false);
        return new ContactRowHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ContactRowHolder contactRowHolder = (ContactRowHolder) viewHolder;
        List list = this.contacts;
        // cast object
        SearchResultItem searchResultItem = (SearchResultItem) list.get(i);
        // Index of the last row, the only one whose divider is hidden; with 3 items, position 2
        // hides it and positions 0 and 1 show it.
        int hideDivider = list.size() - 1;
        boolean z = i == hideDivider;
        contactRowHolder.nameView.setText(searchResultItem.title);
        // A tap on the row uses action 0: look the contact up and open its card, falling back to a
        // call.
        contactRowHolder.itemView.setOnClickListener(new ContactClickListener(searchResultItem, 0));
        contactRowHolder.messageView.setOnClickListener(new ClickDispatcher(searchResultItem, 13));
        // The call button uses action 1, which takes ContactClickListener's default branch and
        // calls straight away.
        contactRowHolder.callView.setOnClickListener(new ContactClickListener(searchResultItem, 1));

        // A null or empty title clears buttonText so a recycled holder shows no stale letter.
        if (!TextUtils.isEmpty(searchResultItem.title)) {
            TextView textView = contactRowHolder.buttonText;
            String valueOf = String.valueOf(searchResultItem.title.charAt(0));
            textView.setText(valueOf);
        } else {
            contactRowHolder.buttonText.setText("");
        }

        View divider = contactRowHolder.dividerView;
        // 8 is View.GONE and 0 is View.VISIBLE; setting both ways resets holders recycled from the
        // last row.
        int i2 = z ? 8 : 0;
        divider.setVisibility(i2);
    }
}
