/*
 * Holds a contact slot's text view and its selection overlay, both found once at construction,
 * together with the SuggestionAdapter that created the holder, so the adapter can reach them while
 * binding.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcheriphone.ioslauncher.R;

public final class ContactImageHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE = 0;
    /**
     * The adapter that created this holder, kept for code that handles this holder's events.
     */
    public final SuggestionAdapter listener;
    public final TextView contactImage;
    public final View selectedView;

    public ContactImageHolder(SuggestionAdapter suggestionAdapter, View view) {
        super(view);
        this.listener = suggestionAdapter;
        View findViewById = view.findViewById(R.id.img_contact);
        this.contactImage = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.selectedView);
        this.selectedView = findViewById2;
    }
}
