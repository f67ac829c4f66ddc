package com.welrovan.ioslauncher.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.InstallShortcutReceiver;
import com.android.launcher3.LauncherSettings.Favorites;
import com.launcheriphone.ioslauncher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMgmtHiddenAppsTest {
    private final AppMgmtTestApps apps = new AppMgmtTestApps();

    @After
    public void closeScreens() {
        apps.close();
    }

    /** Opens the screen, moves the app from one list to the other and taps Done. */
    private void move(String title, int fromList) throws InterruptedException {
        HiddenAppActivity screen = apps.start(HiddenAppActivity.class);
        RecyclerView list = screen.findViewById(fromList);
        AppMgmtTestApps.waitFor(() -> list.getAdapter().getItemCount() > 0);
        AppMgmtTestApps.row(list, title).findViewById(R.id.remove_icon).performClick();
        screen.findViewById(R.id.action_done).performClick();
        AppMgmtTestApps.waitFor(screen::isFinishing);
    }

    private int visibleColumn(String title) {
        try (Cursor c = apps.context.getContentResolver().query(Favorites.CONTENT_URI, null, "title=?", new String[]{title}, null)) {
            assertTrue(c.moveToFirst());
            return c.getInt(c.getColumnIndexOrThrow("visible"));
        }
    }

    @Test
    public void hidingAnAppTakesItOffHomeAndShowingItBringsItBack() throws Exception {
        apps.install("com.example.mail", "Mail");
        apps.install("com.example.secret", "Secret");
        apps.loadHome();

        move("Secret", R.id.list_apps);
        assertEquals(1, visibleColumn("Secret"));
        assertEquals(asList("Mail"), apps.loadHome());

        move("Secret", R.id.list_choose);
        assertTrue(InstallShortcutReceiver.getComponentFromInstallQueue(apps.context)
                .contains("ComponentInfo{com.example.secret/com.example.secret.Main}"));
        assertEquals(asList("Mail", "Secret"), apps.loadHome());
    }
}
