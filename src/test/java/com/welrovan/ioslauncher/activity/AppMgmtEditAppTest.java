/*
 * Exercises EditAppActivity, which renames an app and changes its icon through a dialog and can
 * hand a photo to the crop screen. A test opens the dialog for one component, edits it and presses
 * OK. It then waits in two stages: first for the edit to appear in EditPrefs under its user-serial
 * key, then for the progress dialog to close, because the icon cache and favorites are written
 * after that. Home is reloaded through the helper to see the name and icon, and a reset brings
 * back the app's own.
 */
package com.welrovan.ioslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.view.cropimage.CropImageView;

import citycache.ShortcutCustomization;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import store.EditPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMgmtEditAppTest {
    private final AppMgmtTestApps apps = new AppMgmtTestApps();

    @After
    public void closeScreens() {
        apps.close();
    }

    /** The screen opened on one app's dialog, as the extra asks. */
    private EditAppActivity openDialogOf(ComponentName app) throws InterruptedException {
        // The extra is the flattened component; the wait requires a title field, so it ends only
        // once the edit dialog itself is showing.
        Intent intent = new Intent(apps.context, EditAppActivity.class)
                .putExtra("change_name_icon_package_name", app.flattenToString());
        EditAppActivity screen = apps.start(EditAppActivity.class, intent);
        AppMgmtTestApps.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.title) != null);
        return screen;
    }

    /**
     * Returns the bitmap shown in the dialog's icon view; a drawable that isn't a BitmapDrawable
     * throws ClassCastException here.
     */
    private static Bitmap dialogIcon(Dialog dialog) {
        return ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.icon)).getDrawable()).getBitmap();
    }

    /** Renames the app and gives it the first built-in icon, then OK. */
    private String renameWithBuiltInIcon(ComponentName app, String name) throws InterruptedException {
        openDialogOf(app);
        // Kept in a local because the icon picker opens on top of it and becomes the latest
        // dialog.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.title)).setText(name);
        edit.findViewById(R.id.icon).performClick();
        RecyclerView builtIn = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The built-in icon list needs a layout pass before it has child views to click.
        AppMgmtTestApps.layout(builtIn);
        builtIn.getChildAt(0).performClick();
        edit.findViewById(R.id.ok).performClick();

        // The key is the user serial plus the flattened component, the same form the lock store
        // uses.
        String key = EditPrefs.buildKey(apps.serial(), app.flattenToString());
        AppMgmtTestApps.waitFor(() -> EditPrefs.loadEdits(apps.context).containsKey(key));
        savedToo();
        return key;
    }

    /** The icon cache and the favorites are written by a task under the progress dialog. */
    private static void savedToo() throws InterruptedException {
        // Taken just after the edit has been stored, when the latest dialog is the progress
        // dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        AppMgmtTestApps.waitFor(() -> !progress.isShowing());
        AppMgmtTestApps.settle();
        AppMgmtTestApps.idle(200);
    }

    @Test
    public void aNewNameAndABuiltInIconShowOnHome() throws Exception {
        ComponentName mail = apps.install("com.example.mail", "Mail");
        apps.loadHome();
        Bitmap before = apps.onHome("Mail").iconBitmap;

        String key = renameWithBuiltInIcon(mail, "Post");
        ShortcutCustomization saved = EditPrefs.loadEdits(apps.context).get(key);
        assertTrue(saved.changeName && saved.changeIcon);
        // Reloading home picks up the stored name.
        assertTrue(apps.loadHome().contains("Post"));
        // sameAs compares pixels, so the icon must really look different, not just be a new
        // object.
        assertFalse(apps.onHome("Post").iconBitmap.sameAs(before));
    }

    @Test
    public void resettingTheNameAndTheIconGivesTheAppItsOwnBack() throws Exception {
        ComponentName mail = apps.install("com.example.mail", "Mail");
        apps.loadHome();
        Bitmap before = apps.onHome("Mail").iconBitmap;
        String key = renameWithBuiltInIcon(mail, "Post");

        openDialogOf(mail);
        Dialog edit = ShadowDialog.getLatestDialog();
        // The dialog opens on the saved name, not the app's own.
        assertEquals("Post", ((EditText) edit.findViewById(R.id.title)).getText().toString());
        edit.findViewById(R.id.reset_title).performClick();
        assertEquals("Mail", ((EditText) edit.findViewById(R.id.title)).getText().toString());
        edit.findViewById(R.id.reset_icon).performClick();
        edit.findViewById(R.id.ok).performClick();
        // Resetting both name and icon removes the whole entry from EditPrefs instead of storing
        // the defaults.
        AppMgmtTestApps.waitFor(() -> !EditPrefs.loadEdits(apps.context).containsKey(key));
        savedToo();

        assertTrue(apps.loadHome().contains("Mail"));
        // After the reset the home icon matches the original pixel for pixel.
        assertTrue(apps.onHome("Mail").iconBitmap.sameAs(before));
    }

    @Test
    public void myPhotoIsPickedCroppedAndBecomesTheIcon() throws Exception {
        ComponentName mail = apps.install("com.example.mail", "Mail");
        apps.loadHome();
        EditAppActivity screen = openDialogOf(mail);
        Dialog edit = ShadowDialog.getLatestDialog();
        Bitmap before = dialogIcon(edit);
        edit.findViewById(R.id.icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.my_photo).performClick();
        IntentForResult toCrop = shadowOf(screen).getNextStartedActivityForResult();
        // The photo choice launches the crop screen for a result with request code 102.
        assertEquals(102, toCrop.requestCode);

        // Robolectric has no EGL: the GPU texture limit the cropper asks the device for is given here.
        ReflectionHelpers.setStaticField(Class.forName("com.canhub.cropper.BitmapUtils"), "mMaxTextureSize", 2048);
        // With no source the crop screen asks for the camera, then opens the picker.
        CropImageActivity crop = apps.start(CropImageActivity.class, toCrop.intent);
        assertEquals(Manifest.permission.CAMERA, shadowOf(crop).getLastRequestedPermission().requestedPermissions[0]);
        // The test calls the callback itself with a denial (-1 is PERMISSION_DENIED); the screen
        // then opens a chooser for request 200.
        crop.onRequestPermissionsResult(2011, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        IntentForResult picker = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(200, picker.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());

        // Plays the picker returning a 300×200 picture.
        shadowOf(crop).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(apps.picture(300, 200)));
        CropImageView cropView = crop.findViewById(R.id.cropImageView);
        AppMgmtTestApps.waitFor(() -> cropView.getWholeImageRect() != null);
        crop.findViewById(R.id.action_done).performClick();
        AppMgmtTestApps.waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

        // Passes the crop screen's result intent on to the edit screen unchanged.
        shadowOf(screen).receiveResult(toCrop.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // A reference comparison: once the cropped image has been applied, the dialog holds a
        // different bitmap object.
        AppMgmtTestApps.waitFor(() -> dialogIcon(edit) != before);
        assertNotSame(before, dialogIcon(edit));
    }

    @Test
    public void anAppUninstalledSinceLeavesTheAppsAfterItListed() throws Exception {
        apps.mailUninstalledSince();
        // Uses the same setup with an app uninstalled since as the lock test; the shared check
        // looks at the edit screen's list.
        AppMgmtTestApps.listsBooksAndNotes(apps.start(EditAppActivity.class).findViewById(R.id.recyclerView));
    }
}
