/*
 * Tests the wallpaper picker, with AppMgmtWallpaperShadow replacing WallpaperManager's setBitmap
 * so the bitmap set for the home screen lands in a static field. The test instance joins the
 * default EventBus in setUp and leaves it in tearDown, recording each String event, and
 * applyPreview waits for "RELOAD_DEFAULT_WALLPAPER" among them. open starts WallPaperActivity,
 * waits for more than 30 grid items and lays the grid out, and cell finds a keyed wallpaper's
 * holder in the laid-out grid. The tests cover a built-in wallpaper, a locked premium one, a
 * picked photo with blur on, and a camera shot read back from the file the camera wrote.
 */
package com.welrovan.ioslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WallPaperAdapter;
import app.adapter.WidgetImageHolder;

import com.launcheriphone.ioslauncher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = AppMgmtWallpaperShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMgmtWallpaperTest {
    private final AppMgmtTestApps apps = new AppMgmtTestApps();
    /**
     * Filled by onEvent; read only through contains inside waitFor.
     */
    private final ArrayList<String> events = new ArrayList<>();
    private WallPaperActivity screen;
    private RecyclerView grid;

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistered before the screens are closed: the bus is a static and would otherwise keep
        // this test instance and receive the next test's events.
        EventBus.getDefault().unregister(this);
        apps.close();
    }

    private void open() throws InterruptedException {
        screen = apps.start(WallPaperActivity.class);
        grid = screen.findViewById(R.id.recyclerView);
        // More than 30 items once loaded; layout binds the rows so their holders can be found by
        // position.
        AppMgmtTestApps.waitFor(() -> grid.getAdapter().getItemCount() > 30);
        AppMgmtTestApps.layout(grid);
    }

    private WidgetImageHolder cell(String key) {
        WallPaperAdapter adapter = (WallPaperAdapter) grid.getAdapter();
        // Starts at position 1: the photo tests use position 0's addImageView, and it is not
        // searched by key here.
        for (int i = 1; i < adapter.getItemCount(); i++) {
            if (key.equals(adapter.getItems().get(i).key)) {
                // findViewHolderForAdapterPosition gives null for a row that is not laid out, so
                // the key must be among the bound rows.
                return (WidgetImageHolder) grid.findViewHolderForAdapterPosition(i);
            }
        }
        // The missing key is the assertion message.
        throw new AssertionError(key);
    }

    /** The preview shows; Set puts it on the system and home is told. */
    private Bitmap applyPreview() throws InterruptedException {
        View preview = screen.findViewById(R.id.preview);
        AppMgmtTestApps.waitFor(() -> preview.getVisibility() == View.VISIBLE);
        // Cleared so that the bitmap returned is the one set by this tap, not one left over from
        // an earlier call.
        AppMgmtWallpaperShadow.homeScreen = null;
        screen.findViewById(R.id.apply).performClick();
        // The toast is checked only after home has been told, so both happen on the same tap.
        AppMgmtTestApps.waitFor(() -> events.contains("RELOAD_DEFAULT_WALLPAPER"));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        return AppMgmtWallpaperShadow.homeScreen;
    }

    @Test
    public void aBuiltInWallpaperAppliedBecomesTheSystemWallpaper() throws Exception {
        open();
        cell("w3").imageView.performClick();
        Bitmap wallpaper = applyPreview();
        Bitmap w3 = BitmapFactory.decodeResource(apps.context.getResources(), R.drawable.w3);
        // The centre pixels of the resource and of the applied bitmap must match, which holds even
        // if the two differ in size.
        assertEquals(w3.getPixel(w3.getWidth() / 2, w3.getHeight() / 2), wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
        // The chosen key is saved under "wallpaper" in the "wallpaper" preferences.
        assertEquals("w3", apps.context.getSharedPreferences("wallpaper", 0).getString("wallpaper", null));
    }

    @Test
    public void aPremiumWallpaperOpensThePaywallWhileUnpaid() throws Exception {
        open();
        WidgetImageHolder premium = cell("w21");
        // While unpaid, w21 shows its lock; the tap starts ActivityGoPremium for a result and
        // leaves the preview hidden.
        assertEquals(View.VISIBLE, premium.lockView.getVisibility());
        premium.imageView.performClick();
        IntentForResult paywall = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ActivityGoPremium.class.getName(), paywall.intent.getComponent().getClassName());
        assertEquals(View.GONE, screen.findViewById(R.id.preview).getVisibility());
    }

    @Test
    public void aPickedPhotoIsPreviewedAndAppliedBlurredWhenBlurIsOn() throws Exception {
        // The blur option is written before the screen opens.
        apps.context.getSharedPreferences("MyPrefsFileAssistiveTouch", 0).edit().putBoolean("BLUR_WALLPAPER", true).commit();
        open();
        ((WidgetImageHolder) grid.findViewHolderForAdapterPosition(0)).addImageView.performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 2011 answered with -1, PERMISSION_DENIED: the picker still starts, with
        // request code 200.
        screen.onRequestPermissionsResult(2011, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(200, picker.requestCode);

        // The result's data is the URI of a 400×400 PNG, its left half black and its right half
        // white.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(apps.picture(400, 400)));
        Bitmap wallpaper = applyPreview();
        assertNotNull(wallpaper);
        // Sharp black|white edge in the picture; blurred, the middle row fades through many greys.
        int greys = 0;
        for (int x = 0; x < wallpaper.getWidth(); x++) {
            int red = Color.red(wallpaper.getPixel(x, wallpaper.getHeight() / 2));
            // Red between 30 and 225 counts as grey; a sharp black-to-white edge gives hardly any
            // such pixels on the row, so more than 10 shows the blur.
            if (red > 30 && red < 225) greys++;
        }
        assertTrue("greys " + greys, greys > 10);
    }

    @Test
    public void aCameraShotIsReadFromTheFileTheCameraWrote() throws Exception {
        open();
        ((WidgetImageHolder) grid.findViewHolderForAdapterPosition(0)).addImageView.performClick();
        // 0 is PERMISSION_GRANTED.
        screen.onRequestPermissionsResult(2011, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The camera writes to the file the picker handed it, and answers without data.
        File shot = new File(apps.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pickImageResult.jpeg");
        // A 300×300 half-black, half-white PNG is copied byte for byte into the file the camera
        // would have written.
        try (InputStream in = apps.context.getContentResolver().openInputStream(apps.picture(300, 300));
             OutputStream out = new FileOutputStream(shot)) {
            in.transferTo(out);
        }
        // A null data intent, as the camera answers: the screen must read the file itself.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, null);
        Bitmap wallpaper = applyPreview();
        // Two pixels in from each edge on the middle row, the shot keeps its black left side and
        // white right side.
        assertEquals(Color.BLACK, wallpaper.getPixel(2, wallpaper.getHeight() / 2));
        assertEquals(Color.WHITE, wallpaper.getPixel(wallpaper.getWidth() - 3, wallpaper.getHeight() / 2));

        // Home shows the system wallpaper; its glass and blur take the saved copy of the shot.
        HomeActivity home = apps.start(HomeActivity.class);
        // Home asks its window to show the system wallpaper and draws no background of its own on
        // the drag layer.
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0);
        assertNull(home.findViewById(R.id.drag_layer).getBackground());
        // mLiquidBitmap is built in the background from the saved copy; its dark left edge shows
        // that it came from the shot.
        AppMgmtTestApps.waitFor(() -> home.mLiquidBitmap != null);
        assertTrue(Color.red(home.mLiquidBitmap.getPixel(2, home.mLiquidBitmap.getHeight() / 2)) < 30);
    }
}
