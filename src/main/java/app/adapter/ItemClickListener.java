/*
 * Handles a tap on an entry in the add-widget list. It looks up the WidgetItem at the position it
 * captured and passes it to the adapter's selection listener, which must be set and must be a
 * WidgetReference.
 */
package app.adapter;

import android.view.View;

import app.widget.ads.WidgetReference;
import citycache.WidgetItem;

import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
    public final AddWidgetAdapter holder;
    public final int position;

    public ItemClickListener(AddWidgetAdapter addWidgetAdapter, int i) {
        this.holder = addWidgetAdapter;
        // Captured when the listener is created, so it is only correct if the adapter's list has
        // not shifted since then.
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddWidgetAdapter adapter = this.holder;
        AddWidgetClickListener listener = adapter.getSelectionListener();
        // Throws NullPointerException if no selection listener has been set on the adapter.
        Objects.requireNonNull(listener);
        WidgetItem item = (WidgetItem) adapter.getItems().get(this.position);
        // The sheet slides away, then the card is inserted into the widgets page.
        ((WidgetReference) listener).widget.hideAddOpenWidget(item);
    }
}
