/*
 * Lets wallpaper items ask their host to open the gallery or apply a chosen entry.
 */
package app.adapter;

public interface GalleryCallback {
    void chooseFromGallery();

    void onChoose(int position, Runnable runnable);
}
