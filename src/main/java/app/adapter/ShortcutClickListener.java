/*
 * Launches a shortcut from a tapped view. The view is tagged with the ShortcutInfo and handed,
 * together with the shortcut's intent, to Launcher.checkLockedAppFromOther; every action value
 * takes this same path.
 */
package app.adapter;

import android.view.View;

import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;

public final class ShortcutClickListener implements View.OnClickListener {
    public final int action;
    public final ShortcutInfo shortcut;
    public final Launcher launcher;

    public ShortcutClickListener(ShortcutInfo shortcutInfo, Launcher launcher, int i) {
        this.action = i;
        this.shortcut = shortcutInfo;
        this.launcher = launcher;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Launcher launcher = this.launcher;
        ShortcutInfo shortcut = this.shortcut;
        switch (action) {

            case 0:
                // The tag is set first so code that receives only the view can still get the
                // shortcut.
                view.setTag(shortcut);
                // Stops the framework from saving or restoring this view's instance state.
                view.setSaveEnabled(false);
                launcher.checkLockedAppFromOther(view, shortcut.intent, shortcut);
                return;

            default:
                {
                    view.setTag(shortcut);
                    view.setSaveEnabled(false);
                    launcher.checkLockedAppFromOther(view, shortcut.intent, shortcut);
                    return;
                }

        }
    }
}
