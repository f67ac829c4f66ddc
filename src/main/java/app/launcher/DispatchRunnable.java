/*
 * Runnable that performs one of two photo-slide actions on a view, chosen by the mode fixed at
 * construction.
 */
package app.launcher;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final PhotoSlideView target;

    public DispatchRunnable(PhotoSlideView photoSlideView, int mode) {
        this.mode = mode;
        this.target = photoSlideView;
    }

    @Override
    public final void run() {
        int i = this.mode;
        PhotoSlideView photoSlideView = this.target;
        // Mode 0 shows the next photo; any other mode loads the paths and posts back to the view
        switch (i) {
            case 0:
                photoSlideView.showNextPhoto();
                return;
            default:
                try {
                    // Random paths are appended to whatever getPath returns, and a follow-up is
                    // posted to the view only if that list is then non-empty.
                    photoSlideView.getPath().addAll(photoSlideView.getRandomPath());
                    if (photoSlideView.getPath().size() > 0) {
                        photoSlideView.post(new androidx.activity.d_2(photoSlideView, 27));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
