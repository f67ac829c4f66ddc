/*
 * Lets the user pick or receive an image, adjust the crop window, flip or rotate it, and returns
 * the cropped result to the caller. onCreate reads the source URI and CropImageOptions from the
 * CROP_IMAGE_EXTRA_BUNDLE extra. It then either loads the image or, when there is no source, asks
 * for camera permission or starts the picker, whose answer arrives in onActivityResult. Loading
 * and cropping run through the crop view, which calls back onSetImageUriComplete and
 * onCropImageComplete; those callbacks are attached only between onStart and onStop. Every path
 * ends in setResult or setResultCancel, which set the activity result and finish.
 */
package com.welrovan.ioslauncher.activity;

import app.core.ClickDispatcher;
import app.core.DefaultFlags;
import app.icons.StoragePermissions;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.view.cropimage.CropImageView;
import com.launcheriphone.ioslauncher.R;

import java.io.File;
import java.io.IOException;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView.CropResult;

public final class CropImageActivity extends BaseActivity implements crop.OnSetImageUriCompleteListener, crop.OnCropImageCompleteListener, View.OnClickListener {
    /**
     * Set just before the picker or camera activity is launched and cleared by setTakePicture or
     * resetTakePicture, so other code can tell a pick is in progress.
     */
    private boolean isTakePicture;
    /**
     * Source image, taken from the launch extras or from the picker result in onActivityResult.
     */
    private Uri mCropImageUri;
    private CropImageView mCropImageView;
    /**
     * Read once in onCreate. Most methods assert it is non-null, so they must not run before
     * onCreate.
     */
    private CropImageOptions mOptions;

    // Entry points used by the listener classes that wrap the lambdas below.
    public static void handleDoneClick(CropImageActivity cropImageActivity, View view) {
        onCreate$lambda$2(cropImageActivity, view);
    }

    public static void handleBackClick(CropImageActivity cropImageActivity, View view) {
        onCreate$lambda$0(cropImageActivity, view);
    }

    public static void resetTakePicture(CropImageActivity cropImageActivity) {
        onActivityResult$lambda$1(cropImageActivity);
    }

    /**
     * With noOutputImage set, no file is written and the activity finishes at once with a null
     * URI, no error and sample size 1. Otherwise the output URI, format, quality, requested size
     * and sizing mode are passed to the view's worker task, whose result arrives in
     * onCropImageComplete.
     */
    public final void cropImage() {
        CropImageOptions options = this.mOptions;
        Intrinsics.checkNotNull(options);
        if (options.noOutputImage) {
            setResult((Uri) null, (Exception) null, 1);
            return;
        }
        Uri outputUri = getOutputUri();
        CropImageView cropImageView = this.mCropImageView;
        Intrinsics.checkNotNull(cropImageView);
        CropImageOptions options2 = this.mOptions;
        Intrinsics.checkNotNull(options2);
        Bitmap.CompressFormat compressFormat = options2.outputCompressFormat;
        CropImageOptions options3 = this.mOptions;
        Intrinsics.checkNotNull(options3);
        int compressQuality = options3.outputCompressQuality;
        CropImageOptions options4 = this.mOptions;
        Intrinsics.checkNotNull(options4);
        int reqWidth = options4.outputRequestWidth;
        CropImageOptions options5 = this.mOptions;
        Intrinsics.checkNotNull(options5);
        int reqHeight = options5.outputRequestHeight;
        CropImageOptions options6 = this.mOptions;
        Intrinsics.checkNotNull(options6);
        com.canhub.cropper.CropImageView.RequestSizeOptions reqSizeOptions = options6.outputRequestSizeOptions;
        Intrinsics.checkNotNullParameter(reqSizeOptions, "options");
        // The crop result has nowhere to go without the listener, which onStart sets and onStop
        // clears, so cropping outside that window throws here.
        if (cropImageView.onCropImageCompleteListener == null) {
            throw new IllegalArgumentException("mOnCropImageCompleteListener is not set".toString());
        }
        cropImageView.startCropWorkerTask(reqWidth, reqHeight, compressQuality, compressFormat, outputUri, reqSizeOptions);
    }

    /**
     * Returns the caller's customOutputUri unless it is null or Uri.EMPTY; in that case a new temp
     * file is made in the cache directory. Example: with PNG output and no custom URI, the result
     * points to a file named cropped, followed by a random part and .png.
     */
    public final Uri getOutputUri() {
        String str;
        CropImageOptions options = this.mOptions;
        Intrinsics.checkNotNull(options);
        Uri uri = options.customOutputUri;
        if (uri == null || Intrinsics.areEqual(uri, Uri.EMPTY)) {
            try {
                CropImageOptions options2 = this.mOptions;
                Intrinsics.checkNotNull(options2);
                if (options2.outputCompressFormat == Bitmap.CompressFormat.JPEG) {
                    str = ".jpg";
                } else {
                    CropImageOptions options3 = this.mOptions;
                    Intrinsics.checkNotNull(options3);
                    // Any format other than JPEG or PNG gets the .webp extension.
                    str = options3.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
                }
                return Uri.fromFile(File.createTempFile("cropped", str, getCacheDir()));
            } catch (IOException e) {
                // Failure to create the file is rethrown unchecked, so cropImage stops here
                // instead of starting a crop with no output URI.
                throw new RuntimeException("Failed to create temp file for output image", e);
            }
        }
        return uri;
    }

    private static final void onActivityResult$lambda$1(CropImageActivity cropImageActivity) {
        cropImageActivity.isTakePicture = false;
    }

    private static final void onCreate$lambda$0(CropImageActivity cropImageActivity, View view) {
        cropImageActivity.onBackPressed();
    }

    private static final void onCreate$lambda$2(CropImageActivity cropImageActivity, View view) {
        cropImageActivity.cropImage();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 200) {
            Handler mainHandler = new Handler(Looper.getMainLooper());

            mainHandler.postDelayed(new ActivityActionRunnable(this, 2), 2000L);
            // Result code 0 means the pick was cancelled, so the whole crop screen is cancelled
            // too.
            if (resultCode == 0) {
                setResultCancel();
            }
            if (resultCode == Activity.RESULT_OK) {
                // Camera results take the URI from DefaultFlags.getCaptureImageOutputUri, and
                // other results take data.getData(). With neither, the URI is null and the check
                // below throws.
                this.mCropImageUri = DefaultFlags.isCameraResult(data) ? DefaultFlags.getCaptureImageOutputUri(this) : data != null ? data.getData() : null;
                Uri uri = this.mCropImageUri;
                Intrinsics.checkNotNull(uri);
                // If reading this URI needs storage permission, loading waits for
                // onRequestPermissionsResult with code 201.
                if (DefaultFlags.isReadExternalStoragePermissionsRequired(this, uri)) {
                    requestPermissions(new String[]{StoragePermissions.STORAGE_PERMISSION}, 201);
                } else {
                    CropImageView cropImageView = this.mCropImageView;
                    Intrinsics.checkNotNull(cropImageView);
                    cropImageView.setImageUriAsync(this.mCropImageUri);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        switch (view.getId()) {
            case R.id.btn_flip_horizontal:
                CropImageView cropImageView = this.mCropImageView;
                Intrinsics.checkNotNull(cropImageView);
                cropImageView.flipHorizontally = !cropImageView.flipHorizontally;
                cropImageView.applyImageMatrix(cropImageView.getWidth(), cropImageView.getHeight(), true, false);
                return;
            case R.id.btn_flip_vertical:
                CropImageView cropImageView2 = this.mCropImageView;
                Intrinsics.checkNotNull(cropImageView2);
                cropImageView2.flipVertically = !cropImageView2.flipVertically;
                cropImageView2.applyImageMatrix(cropImageView2.getWidth(), cropImageView2.getHeight(), true, false);
                return;
            case R.id.btn_rotate:
                CropImageOptions options = this.mOptions;
                Intrinsics.checkNotNull(options);
                rotateImage(options.rotationDegrees);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCropImageComplete(CropImageView cropImageView, CropResult result) {
        Intrinsics.checkNotNull(result);
        setResult(result.getUriContent(), result.getError(), result.getSampleSize());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResultCancel();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cropimage_activity);
        TextView actionBackTv = findViewById(R.id.action_back);
        actionBackTv.setText(R.string.title_name_icon_app);
        actionBackTv.setOnClickListener(new ClickDispatcher(this, 3));

        ((TextView) findViewById(R.id.action_bar_label)).setText("");
        this.mCropImageView = (CropImageView) findViewById(R.id.cropImageView);


        // The bundle extra is required; checkNotNull throws if the activity was started without
        // it.
        Bundle extras = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Intrinsics.checkNotNull(extras);
        this.mCropImageUri = (Uri) extras.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        this.mOptions = (CropImageOptions) extras.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        // Only a fresh start picks or loads the image; after recreation this block is skipped.
        if (savedInstanceState == null) {
            Uri uri = this.mCropImageUri;
            // With no source, camera permission is requested with code 2011 if needed. Otherwise a
            // pick is marked in progress and the picker starts, and it answers with request code
            // 200.
            if (uri == null || Intrinsics.areEqual(uri, Uri.EMPTY)) {
                if (DefaultFlags.isExplicitCameraPermissionRequired(this)) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2011);
                } else {
                    this.isTakePicture = true;
                    DefaultFlags.startPickImageActivity(this);
                }
            } else {
                Uri uri2 = this.mCropImageUri;
                Intrinsics.checkNotNull(uri2);
                // With a source, the image loads directly unless storage permission must first be
                // asked for with code 201.
                if (DefaultFlags.isReadExternalStoragePermissionsRequired(this, uri2)) {
                    requestPermissions(new String[]{StoragePermissions.STORAGE_PERMISSION}, 201);
                } else {
                    CropImageView cropImageView = this.mCropImageView;
                    if (cropImageView != null) {
                        cropImageView.setImageUriAsync(this.mCropImageUri);
                    }
                }
            }
        }

        View doneBtn = findViewById(R.id.action_done);
        doneBtn.setVisibility(View.VISIBLE);

        doneBtn.setOnClickListener(new ActivityClickDispatcher(this,2));


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 201) {
            if (this.mCropImageUri == null || grantResults.length <= 0 || grantResults[0] != 0) {
                Toast.makeText(this, R.string.crop_image_activity_no_permissions, 1).show();
                setResultCancel();
            } else {
                CropImageView cropImageView = this.mCropImageView;
                Intrinsics.checkNotNull(cropImageView);
                cropImageView.setImageUriAsync(this.mCropImageUri);
            }
        }
        if (requestCode == 2011) {
            this.isTakePicture = true;
            DefaultFlags.startPickImageActivity(this);
        }
    }

    @Override
    public void onSetImageUriComplete(CropImageView cropImageView, Uri result, Exception error) {
        if (error == null) {
            CropImageOptions options = this.mOptions;
            Intrinsics.checkNotNull(options);
            if (options.initialCropWindowRectangle != null) {
                CropImageView cropImageView2 = this.mCropImageView;
                Intrinsics.checkNotNull(cropImageView2);
                CropImageOptions options2 = this.mOptions;
                Intrinsics.checkNotNull(options2);
                cropImageView2.setCropRect(options2.initialCropWindowRectangle);
            }
            CropImageOptions options3 = this.mOptions;
            Intrinsics.checkNotNull(options3);
            if (options3.initialRotation > -1) {
                CropImageView cropImageView3 = this.mCropImageView;
                Intrinsics.checkNotNull(cropImageView3);
                CropImageOptions options4 = this.mOptions;
                Intrinsics.checkNotNull(options4);
                cropImageView3.setRotatedDegrees(options4.initialRotation);
                return;
            }
            return;
        }
        setResult((Uri) null, error, 1);
    }

    @Override
    public void onStart() {
        // The view's callbacks are attached here and removed in onStop, so results are delivered
        // only to a started activity; cropImage depends on this pairing.
        super.onStart();
        CropImageView cropImageView = this.mCropImageView;
        Intrinsics.checkNotNull(cropImageView);
        cropImageView.setOnSetImageUriCompleteListener(this);
        CropImageView cropImageView2 = this.mCropImageView;
        Intrinsics.checkNotNull(cropImageView2);
        cropImageView2.setOnCropImageCompleteListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        CropImageView cropImageView = this.mCropImageView;
        Intrinsics.checkNotNull(cropImageView);
        cropImageView.setOnSetImageUriCompleteListener(null);
        CropImageView cropImageView2 = this.mCropImageView;
        Intrinsics.checkNotNull(cropImageView2);
        cropImageView2.setOnCropImageCompleteListener(null);
    }

    /**
     * Builds a CropImage.ActivityResult from the view's current source URI, crop points, crop
     * rectangle, rotation and whole-image rectangle, plus the given output URI, error and sample
     * size. The launching intent's extras are copied in first, so the caller gets its own extras
     * back next to CROP_IMAGE_EXTRA_RESULT.
     */
    public final Intent getResultIntent(Uri uri, Exception exception, int sampleSize) {
        Object creator = CropImage.ActivityResult.CREATOR;
        final Intent intent = new Intent();
        CropImageView cropImageView = this.mCropImageView;
        Intrinsics.checkNotNull(cropImageView);
        Uri imageUri = cropImageView.getImageUri();
        CropImageView cropImageView2 = this.mCropImageView;
        Intrinsics.checkNotNull(cropImageView2);
        float[] cropPoints = cropImageView2.getCropPoints();
        CropImageView cropImageView3 = this.mCropImageView;
        Intrinsics.checkNotNull(cropImageView3);
        Rect cropRect = cropImageView3.getCropRect();
        CropImageView cropImageView4 = this.mCropImageView;
        Intrinsics.checkNotNull(cropImageView4);
        int rotatedDegrees = cropImageView4.getRotatedDegrees();
        CropImageView cropImageView5 = this.mCropImageView;
        Intrinsics.checkNotNull(cropImageView5);
        Rect wholeImageRect = cropImageView5.getWholeImageRect();
        CropImage.ActivityResult activityResult = new CropImage.ActivityResult(imageUri, uri, exception, cropPoints, cropRect, rotatedDegrees, wholeImageRect, sampleSize);
        intent.putExtras(getIntent());
        intent.putExtra("CROP_IMAGE_EXTRA_RESULT", activityResult);
        return intent;
    }

    public final boolean isTakePicture() {
        return this.isTakePicture;
    }

    /**
     * Rotates by the given number of degrees through the view, on top of its current rotation.
     */
    public final void rotateImage(int i) {
        CropImageView cropImageView = this.mCropImageView;
        Intrinsics.checkNotNull(cropImageView);
        cropImageView.rotateImage(i);
    }

    public final void setResult(Uri uri, Exception exc, int i) {
        // Result code is -1 when there is no error and 204 when there is one. The result intent is
        // built from the view's state before finish.
        setResult(exc == null ? -1 : 204, getResultIntent(uri, exc, i));

        finish();
    }

    public final void setResultCancel() {
        // Result code 0 with no data, then finish.
        setResult(0);
        finish();
    }

    public final void setTakePicture(boolean z) {
        this.isTakePicture = z;
    }
}
