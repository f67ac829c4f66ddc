/*
 * Handles a tap on a wallpaper entry. An entry whose enabled flag is set opens ActivityGoPremium
 * for a result. Any other entry, except at position 0, goes to the adapter callback's onChoose
 * with a TaskDispatcher holding this listener and the entry.
 */
package app.adapter;

import app.core.TaskDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import citycache.PreferenceEntry;
import com.welrovan.ioslauncher.activity.ActivityGoPremium;

public final class PremiumClickListener implements View.OnClickListener {
    public final WidgetImageHolder owner;
    public final PreferenceEntry item;
    public final int position;

    public PremiumClickListener(WidgetImageHolder widgetImageHolder, PreferenceEntry entry, int i) {
        this.owner = widgetImageHolder;
        this.item = entry;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        PreferenceEntry entry = item;
        if (entry.enabled) {
            Intent intent = new Intent(view.getContext(), ActivityGoPremium.class);
            // startActivityForResult needs an Activity, so from any other context the tap does
            // nothing.
            if (view.getContext() instanceof Activity) {
                ((Activity) view.getContext()).startActivityForResult(intent, 12131);
                return;
            }
            return;
        }
        int i = position;
        // Position 0 is ignored here.
        if (i == 0) {
            return;
        }
        WallPaperAdapter galleryAdapter = owner.adapter;
        GalleryCallback callback = galleryAdapter.callback;
        // Nothing happens when no callback is set.
        if (callback != null) {
            callback.onChoose(i, new TaskDispatcher(16, this, entry));
        }
    }
}
