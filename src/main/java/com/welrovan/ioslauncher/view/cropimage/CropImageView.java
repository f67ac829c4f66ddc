/*
 * Wraps the cropper library's view so it fills this frame, and forwards image loading, rotation,
 * crop-rect and crop requests to it. Completion listeners are wrapped so that they receive this
 * view, not the inner one, as their source. The flips are kept as wanted flags and are pushed to
 * the inner view only by applyImageMatrix.
 */
package com.welrovan.ioslauncher.view.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import crop.OnCropImageCompleteListener;
import crop.OnSetImageUriCompleteListener;

/**
 * The crop view of the app's screens: it holds the cropper library's view, which loads, shows,
 * crops, rotates and flips the image, and reports back with this view as the source.
 */
public class CropImageView extends FrameLayout {
    private final com.canhub.cropper.CropImageView cropper;
    public OnCropImageCompleteListener onCropImageCompleteListener;
    /** The flips wanted; applyImageMatrix brings the shown image to them. */
    public boolean flipHorizontally;
    public boolean flipVertically;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner view is built with the same attributes, so XML settings on this view reach it.
        cropper = new com.canhub.cropper.CropImageView(context, attrs);
        addView(cropper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A flip is a toggle, so each one is applied only when the inner state differs from the wanted
     * flag. Calling this again therefore changes nothing.
     */
    public void applyImageMatrix(float width, float height, boolean center, boolean animate) {
        if (flipHorizontally != cropper.isFlippedHorizontally()) {
            cropper.flipImageHorizontally();
        }
        if (flipVertically != cropper.isFlippedVertically()) {
            cropper.flipImageVertically();
        }
    }

    public void startCropWorkerTask(int reqWidth, int reqHeight, int quality, Bitmap.CompressFormat format, Uri outputUri, com.canhub.cropper.CropImageView.RequestSizeOptions options) {
        // The argument order differs from the inner call, which takes format and quality first.
        // The result comes back through the crop-complete listener rather than as a return value.
        cropper.croppedImageAsync(format, quality, reqWidth, reqHeight, options, outputUri);
    }

    public void setImageUriAsync(Uri uri) {
        cropper.setImageUriAsync(uri);
    }

    public void rotateImage(int degrees) {
        cropper.rotateImage(degrees);
    }

    public void setCropRect(Rect rect) {
        cropper.setCropRect(rect);
    }

    public void setRotatedDegrees(int degrees) {
        cropper.setRotatedDegrees(degrees);
    }

    public Uri getImageUri() {
        return cropper.getImageUri();
    }

    public float[] getCropPoints() {
        return cropper.getCropPoints();
    }

    public Rect getCropRect() {
        return cropper.getCropRect();
    }

    public int getRotatedDegrees() {
        return cropper.getRotatedDegrees();
    }

    public Rect getWholeImageRect() {
        return cropper.getWholeImageRect();
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        // A null listener clears the inner one. Otherwise the inner view's own source argument is
        // dropped and this view is passed in its place.
        cropper.setOnSetImageUriCompleteListener(listener == null ? null : (view, uri, error) -> listener.onSetImageUriComplete(this, uri, error));
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        // Besides being wrapped for the inner view, the listener is kept in the public field.
        onCropImageCompleteListener = listener;
        cropper.setOnCropImageCompleteListener(listener == null ? null : (view, result) -> listener.onCropImageComplete(this, result));
    }
}
