/*
 * Same logic as ItemClickAction. This is the variant LanguageRowClickListener creates as its
 * end-of-press callback to report the language and current position.
 */
package app.adapter;

import app.coroutine.unit.UnitValue;
import citycache.Language;
import kotlin.jvm.functions.Function0;

public final class ItemClickCallback implements Function0 {
    public final LanguageAdapter adapter;
    public final Language item;
    public final LanguageViewHolder holder;

    public ItemClickCallback(LanguageViewHolder holder, LanguageAdapter adapter, Language item) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Read on each invocation; when the adapter has no listener the call only returns unit.
        OnItemClickListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(
                item,
                holder.getBindingAdapterPosition()
            );
        }

        return UnitValue.INSTANCE;
    }
}
