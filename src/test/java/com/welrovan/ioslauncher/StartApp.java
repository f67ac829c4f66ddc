package com.welrovan.ioslauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.welrovan.ioslauncher.activity.AppMgmtWallpaperShadow;

/**
 * The start command (README "Start the app"), not a test: it does the Android host's part under
 * Robolectric. The host has built MyApplication (the manifest's application); this starts the
 * manifest's LAUNCHER activity (or -Dstart=ClassName with -Dextras=key=value,…), lets each screen
 * run its timers, saves a PNG of it under target/start/, and follows the activity it starts.
 * -Ddata=kept keeps the app's data folder in target/start-data between runs (default: fresh).
 * -Dapps=N installs N launchable apps ("App 1" … "App N") on the device first, so home has icons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp", shadows = AppMgmtWallpaperShadow.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File kept = new File("target/start-data");
        boolean keep = "kept".equals(System.getProperty("data"));
        copy(keep ? kept : null, new File(app.getDataDir(), "shared_prefs"), true);
        for (int i = 1; i <= Integer.getInteger("apps", 0); i++) {
            SearchTestHome.install("com.example.app" + i, "App " + i);
        }
        Intent intent = firstIntent(app);
        File out = new File("target/start");
        copy(null, out, true);
        out.mkdirs();
        StringBuilder chain = new StringBuilder();
        for (int screen = 1; intent != null && screen <= 12; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            Intent next = null;
            // Up to 30 s of the screen's own time (splash waits, delayed ad set-up), in 100 ms steps
            // with a little real time for its background work (image decoding, coroutines).
            for (int step = 0; step < 300 && next == null; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(5);
                next = shadowOf(activity).getNextStartedActivity();
            }
            String name = type.getSimpleName();
            save(activity, new File(out, String.format("%02d-%s.png", screen, name)));
            chain.append(screen == 1 ? "" : " -> ").append(name);
            if (next == null) {
                next = clickThrough(activity);
            }
            controller.pause().stop().destroy();
            intent = next != null && next.getComponent() != null ? next : null;
        }
        shadowOf(Looper.getMainLooper()).idle();
        copy(new File(app.getDataDir(), "shared_prefs"), kept, false);
        System.out.println("Screens: " + chain + "  (PNGs in " + out.getAbsolutePath() + ")");
    }

    /** The manifest's LAUNCHER activity, or -Dstart with -Dextras. */
    private static Intent firstIntent(Application app) {
        String start = System.getProperty("start");
        Intent intent;
        if (start == null || start.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(app, info.activityInfo.name);
        } else {
            intent = new Intent().setClassName(app, start.contains(".") ? start : "com.welrovan.ioslauncher.activity." + start);
        }
        String extras = System.getProperty("extras", "");
        for (String pair : extras.split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                if (kv[1].equals("true") || kv[1].equals("false")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
                else intent.putExtra(kv[0], kv[1]);
            }
        }
        return intent;
    }


    /** A screen that waits for the user: the host taps its one visible forward button (onboarding). */
    private static Intent clickThrough(Activity activity) throws InterruptedException {
        for (int tap = 0; tap < 4; tap++) {
            View button = null;
            for (String id : new String[]{"ln_right_control", "btn_next", "tvNext", "startBtn"}) {
                View view = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
                if (view != null && view.isShown()) button = view;
            }
            if (button == null) return null;
            button.performClick();
            for (int step = 0; step < 50; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(5);
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) return next;
            }
        }
        return null;
    }

    private static void save(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        int width = view.getWidth() > 0 ? view.getWidth() : 1080, height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A window that shows the system wallpaper (home) is drawn over the one the app set, or
        // over a plain colour standing for the system's own.
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0) {
            canvas.drawColor(0xFF1E3A5F);
            if (AppMgmtWallpaperShadow.homeScreen != null) {
                canvas.drawBitmap(AppMgmtWallpaperShadow.homeScreen, null, new Rect(0, 0, width, height), null);
            }
        }
        view.draw(canvas);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void copy(File from, File to, boolean clear) throws Exception {
        if (clear && to.isDirectory()) for (File f : to.listFiles()) f.delete();
        if (from == null || !from.isDirectory()) return;
        to.mkdirs();
        for (File f : from.listFiles()) Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
