/*
 * Same pattern as ShortcutClickListener2: on click, the view's tag is set to this shortcut and
 * saving is disabled, then the view goes to the LibraryAdapter's shared itemClickListener.
 */
package app.adapter;

import android.view.View;

import com.android.launcher3.ShortcutInfo;

public final class ShortcutTagClickListener implements View.OnClickListener {
    public final LibraryAdapter owner;
    public final ShortcutInfo shortcut;


    public ShortcutTagClickListener(LibraryAdapter owner, ShortcutInfo shortcut) {
        this.owner = owner;
        this.shortcut = shortcut;
    }

    @Override
    public void onClick(View view) {
        // The tag is the only way the shortcut reaches the shared handler, which receives just the
        // view.
        view.setTag(this.shortcut);
        view.setSaveEnabled(false);

        this.owner.itemClickListener.onClick(view);
    }
}
