package com.welrovan.ioslauncher.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherModel;
import com.android.launcher3.LauncherSettings;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.compat.UserManagerCompat;
import com.welrovan.ioslauncher.SearchTestHome;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Test apps installed on the device, and the launcher model's view of them (what home shows). */
final class AppMgmtTestApps {
    final Application context = RuntimeEnvironment.getApplication();
    final ArrayList<ShortcutInfo> home = new ArrayList<>();
    /** The model holds its callbacks weakly, as it holds home. */
    private final LauncherModel.Callbacks callbacks = items -> {
        home.clear();
        home.addAll(items);
    };

    private final ArrayList<ActivityController<?>> started = new ArrayList<>();

    AppMgmtTestApps() {
        LauncherAppState.destroy(context, false);
        ReflectionHelpers.setStaticField(UserManagerCompat.class, "sInstance", null);
    }

    /** Starts a screen as the user opens it; close() destroys it again. */
    <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(context, screen));
    }

    /** Destroys the screens the test started: the event bus is a static that outlives the test. */
    void close() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished screens may already be past these steps
            }
        }
    }

    /** A package with one launchable activity, as the package manager and LauncherApps list it. */
    ComponentName install(String packageName, String label) {
        return SearchTestHome.install(packageName, label);
    }

    /** Loads the model as home does after a settings screen dropped it; returns the shown titles. */
    List<String> loadHome() throws InterruptedException {
        LauncherAppState.destroy(context, false);
        LauncherAppState app = LauncherAppState.getInstance(context);
        app.getModel().initialize(callbacks);
        app.getModel().startLoader();
        settle();
        ArrayList<String> titles = new ArrayList<>();
        for (ShortcutInfo info : home) {
            titles.add(info.title.toString());
        }
        return titles;
    }

    /**
     * Books, Mail and Notes on home, then Mail's row as it stands once Mail is uninstalled: its
     * package is gone and no icon is stored. Returns Notes, the app after it.
     */
    ComponentName mailUninstalledSince() throws InterruptedException {
        install("com.example.books", "Books");
        install("com.example.mail", "Mail");
        ComponentName notes = install("com.example.notes", "Notes");
        loadHome();
        ContentValues values = new ContentValues();
        values.put("intent", new Intent().setComponent(new ComponentName("com.example.gone", "com.example.gone.Main")).toUri(0));
        values.putNull("icon");
        context.getContentResolver().update(LauncherSettings.Favorites.getContentUri(onHome("Mail").id), values, null, null);
        return notes;
    }

    /** The list, once loaded, holds the two installed apps, Notes among them. */
    static void listsBooksAndNotes(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, "Notes");
    }

    ShortcutInfo onHome(String title) {
        for (ShortcutInfo info : home) {
            if (title.contentEquals(info.title)) return info;
        }
        throw new AssertionError(title + " not on home");
    }

    /** A picture as a gallery hands it over: a PNG file, its left half black and its right half white. */
    Uri picture(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 0; x < width / 2; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        File file = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    long serial() {
        return UserManagerCompat.getInstance(context).getSerialNumberForUser(Process.myUserHandle());
    }

    /** Runs the main thread, then the model's worker, then the main thread again. */
    static void settle() {
        SearchTestHome.settle();
    }

    /** Lets background work (AsyncTask, coroutines, threads) and the main thread run until done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets the main thread's clock run, for animations and delayed steps. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The row of the list whose TextView shows the given text (a list's children are its rows). */
    static View row(ViewGroup list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not listed");
    }

    /** Lays a list out on a phone-wide screen, so its rows are bound. */
    static void layout(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The app name a row shows. */
    static String title(View row) {
        return ((TextView) row.findViewById(com.launcheriphone.ioslauncher.R.id.name)).getText().toString();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
