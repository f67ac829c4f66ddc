/*
 * Passes a ShortcutGroup into the LibraryAdapter's shared click handler by storing it as the
 * clicked view's tag before delegating. Saving is disabled on that view before the handler runs.
 */
package app.adapter;

import android.view.View;

import citycache.ShortcutGroup;

public final class ItemTagClickListener implements View.OnClickListener {
    public final LibraryAdapter owner;
    public final ShortcutGroup item;


    public ItemTagClickListener(LibraryAdapter owner, ShortcutGroup item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The tag is rewritten on every click, so the handler always sees the item this listener
        // was built with.
        view.setTag(this.item);
        view.setSaveEnabled(false);

        this.owner.itemClickListener.onClick(view);
    }
}
