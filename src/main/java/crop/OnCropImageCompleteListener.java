/*
 * Callback receiving the crop view and its CropResult when cropping completes.
 */
package crop;

import com.canhub.cropper.CropImageView.CropResult;
import com.welrovan.ioslauncher.view.cropimage.CropImageView;

public interface OnCropImageCompleteListener {
    void onCropImageComplete(CropImageView view, CropResult result);
}
