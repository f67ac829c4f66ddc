/*
 * Caches the views of one contact search row so ContactAdapter can bind a recycled row without
 * repeated lookups. The views are the name, the initial-letter badge, the message and call
 * buttons, and the divider, all found once at construction.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcheriphone.ioslauncher.R;

public final class ContactRowHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE = 0;
    public final TextView nameView;
    public final TextView buttonText;
    /**
     * Kept as a plain View because only its click listener is set.
     */
    public final View messageView;
    public final View callView;
    /**
     * Hidden by ContactAdapter on the last row and shown on every other row.
     */
    public final View dividerView;

    public ContactRowHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_contact_name);
        this.nameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.btn_text);
        this.buttonText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.mess);
        this.messageView = findViewById3;
        View findViewById4 = view.findViewById(R.id.call);
        this.callView = findViewById4;
        View findViewById5 = view.findViewById(R.id.divider);
        this.dividerView = findViewById5;
    }
}
