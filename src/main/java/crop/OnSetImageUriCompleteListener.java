/*
 * Callback receiving the crop view, its image Uri and an Exception.
 */
package crop;

import android.net.Uri;

import com.welrovan.ioslauncher.view.cropimage.CropImageView;

public interface OnSetImageUriCompleteListener {
    void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
}
