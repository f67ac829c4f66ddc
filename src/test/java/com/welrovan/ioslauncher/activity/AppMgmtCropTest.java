/*
 * Checks the crop screen under Robolectric. A picture passed in the extras is decoded, rotated and
 * flipped, and Done returns the crop as a content URI. A file that isn't a picture ends the screen
 * with an error result. Both tests build the nested bundle the screen reads, stored under
 * CROP_IMAGE_EXTRA_BUNDLE, and poll until the picture has loaded or the screen is finishing.
 */
package com.welrovan.ioslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageOptions;
import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.view.cropimage.CropImageView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMgmtCropTest {
    private final AppMgmtTestApps apps = new AppMgmtTestApps();

    @After
    public void closeScreens() {
        apps.close();
    }

    /**
     * Runs before each test, so the value is set before the crop screen starts decoding.
     */
    @Before
    public void setUp() throws Exception {
        // Robolectric has no EGL: the GPU texture limit the cropper asks the device for is given here.
        ReflectionHelpers.setStaticField(Class.forName("com.canhub.cropper.BitmapUtils"), "mMaxTextureSize", 2048);
    }

    @Test
    public void rotateFlipAndDoneReturnTheCroppedImage() throws Exception {
        Bundle bundle = new Bundle();
        // A 300×200 landscape picture, so a 90° turn shows in the output's shape.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", apps.picture(300, 200));
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", new CropImageOptions());
        Intent intent = new Intent(apps.context, CropImageActivity.class).putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        CropImageActivity crop = apps.start(CropImageActivity.class, intent);
        CropImageView view = crop.findViewById(R.id.cropImageView);
        // Waits until the picture has been decoded and its whole-image rectangle is known.
        AppMgmtTestApps.waitFor(() -> view.getWholeImageRect() != null);

        crop.findViewById(R.id.btn_rotate).performClick();
        crop.findViewById(R.id.btn_flip_horizontal).performClick();
        // One click on rotate turns the picture by 90 degrees.
        assertEquals(90, view.getRotatedDegrees());
        assertTrue(view.flipHorizontally);
        crop.findViewById(R.id.action_done).performClick();
        AppMgmtTestApps.waitFor(crop::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        CropImage.ActivityResult result = shadowOf(crop).getResultIntent().getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
        assertEquals(90, result.getRotation());
        Bitmap cropped;
        // The result gives a content URI; reading it through the content resolver decodes the
        // saved crop.
        try (InputStream in = apps.context.getContentResolver().openInputStream(result.getUriContent())) {
            cropped = BitmapFactory.decodeStream(in);
        }
        // The landscape picture comes back standing up.
        assertTrue(cropped.getHeight() > cropped.getWidth());
    }

    /**
     * A text file passed as the picture: decoding fails and the screen finishes without any user
     * action.
     */
    @Test
    public void aPictureThatCannotBeReadEndsWithTheErrorResult() throws Exception {
        File notAPicture = new File(apps.context.getCacheDir(), "notes.txt");
        Files.write(notAPicture.toPath(), "not a picture".getBytes());
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", Uri.fromFile(notAPicture));
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", new CropImageOptions());
        Intent intent = new Intent(apps.context, CropImageActivity.class).putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        CropImageActivity crop = apps.start(CropImageActivity.class, intent);
        AppMgmtTestApps.waitFor(crop::isFinishing);
        // 204 is the result code the screen sets on failure, distinct from RESULT_OK (-1) and
        // RESULT_CANCELED (0).
        assertEquals(204, shadowOf(crop).getResultCode());
        CropImage.ActivityResult result = shadowOf(crop).getResultIntent().getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
        assertTrue(result.getError() != null);
    }
}
