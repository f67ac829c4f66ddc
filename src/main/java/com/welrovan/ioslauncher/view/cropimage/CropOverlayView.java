package com.welrovan.ioslauncher.view.cropimage;

/**
 * The crop window is drawn by the cropper library's overlay inside CropImageView. BitmapUtils'
 * overlay helpers read C only to load this class.
 */
public final class CropOverlayView {
    public static int C;
}
