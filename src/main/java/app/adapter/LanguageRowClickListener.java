/*
 * Click listener for a language row or its radio icon. On each click it builds an
 * ItemClickCallback from its stored holder, adapter and language. It then passes the row and that
 * callback to LanguageAdapter.animatePress, which runs the callback as the end action of the press
 * animation.
 */
package app.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import citycache.Language;

public final class LanguageRowClickListener implements android.view.View.OnClickListener {
    public final LanguageViewHolder holder;
    public final Language item;
    public final LanguageAdapter adapter;

    public LanguageRowClickListener(LanguageViewHolder languageViewHolder, LanguageAdapter languageAdapter, Language language) {
        this.holder = languageViewHolder;
        this.item = language;
        this.adapter = languageAdapter;
    }

    @Override
    public final void onClick(View view) {
        LanguageViewHolder lViewHolder = this.holder;
        ConstraintLayout row = lViewHolder.languageRow;
        Language lanuge = this.item;
        LanguageAdapter adapter = this.adapter;
        // A new callback is made per click, so the binding position is read when the animation
        // ends, not when the listener was attached.
        ItemClickCallback callback = new ItemClickCallback(lViewHolder, adapter, lanuge);
        LanguageAdapter.animatePress(row, callback);
    }
}
