/*
 * Turns a tap into a gallery-pick request on the owning adapter's callback.
 */
package app.adapter;

import android.view.View;

public final class GalleryClickListener implements View.OnClickListener {
    public final WidgetImageHolder owner;

    public GalleryClickListener(WidgetImageHolder widgetImageHolder) {
        this.owner = widgetImageHolder;
    }

    @Override
    public void onClick(View view) {
        WallPaperAdapter galleryAdapter = owner.adapter;
        // The callback is read at tap time, so one set after binding still takes effect; with no
        // callback, nothing happens.
        GalleryCallback callback = galleryAdapter.callback;
        if (callback != null) {
            callback.chooseFromGallery();
        }
    }
}
