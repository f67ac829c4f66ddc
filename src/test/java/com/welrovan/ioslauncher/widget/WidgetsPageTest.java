/*
 * These Robolectric tests cover the widgets page, a FragmentWidget shown on home's page -1, on a
 * screen fixed at 400 by 1200 dp. Before home starts, setUp saves an order of widget type codes,
 * switches ads off and posts a sticky battery broadcast. Each test opens the page, reads the list
 * of type codes, and edits it through the page's edit mode, its add sheet, home's own edit mode or
 * WidgetSettingActivity. It then checks the list and the order saved by IconUtils. The trailing
 * code 60 is the row whose first child enters edit mode, and codes 62 and 63 appear only with ads.
 */
package com.welrovan.ioslauncher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.adapter.DeleteWobbleHolder;
import app.icons.IconUtils;
import app.widget.ads.WidgetDragCallback;
import citycache.WidgetItem;
import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.SearchTestHome;
import com.welrovan.ioslauncher.activity.HomeActivity;
import com.welrovan.ioslauncher.activity.WidgetSettingActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The widgets page left of page 0: its saved cards, ad rows, and editing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w400dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsPageTest {
    private Context context;
    private HomeActivity home;
    private FragmentWidget page;

    @After
    public void restoreAds() {
        SearchTestHome.finish();
        AdManager.adsEnabled = true;
    }

    @Before
    public void setUp() {
        context = SearchTestHome.app();
        // The user's last order: calendar, battery, favourite contacts.
        IconUtils.saveWidgets(context, new ArrayList<>(Arrays.asList(5, 7, 2)));
        // With ads off, the page holds only the saved cards and the trailing row.
        showAds(false);
        // The broadcast is sticky, so a receiver registered after this point still gets a level of
        // 80 out of 100.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    private void showAds(boolean show) {
        // The static flag and the preference stored under the package name are set together.
        AdManager.adsEnabled = show;
        context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean(AdManager.PREF_SHOW_ADS, show).commit();
    }

    private void openPage() {
        home = SearchTestHome.start().get();
        page = home.mOpenWidgetView;
        // Page -1 is the one left of page 0, where the widgets page lives.
        home.mWorkspace.setCurrentPage(-1);
        SearchTestHome.await(() -> !page.items.isEmpty());
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    private List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        for (WidgetItem item : page.items) types.add(item.type);
        return types;
    }

    /**
     * The looper is idled first so pending layout passes run. Without that,
     * findViewHolderForAdapterPosition can return null for a position that has not been laid out
     * yet.
     */
    private RecyclerView.ViewHolder holder(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return page.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private void edit() {
        // The last item is the trailing row, whose first child enters edit mode when clicked.
        ViewGroup editRow = (ViewGroup) holder(page.items.size() - 1).itemView;
        editRow.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window while time passes, so view animations run to their end. */
    private void runAnimations(long millis) {
        View root = home.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the window must already be laid out
        // with a size above zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Each step advances the clock by 50 ms and draws a frame, so 600 ms gives 12 frames.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(new Canvas(bitmap));
        }
    }

    @Test
    public void openingHomeLoadsTheSavedCardsAndAdsRowsFollowPremium() {
        openPage();
        // The saved codes come back in saved order, followed by the trailing row's 60.
        assertEquals(Arrays.asList(5, 7, 2, 60), types());
        assertFalse(page.isAdsVisible());

        // Not premium (any more): the ad and promote rows come in; premium drops them again.
        page.updateAdsVisibility(true);
        SearchTestHome.await(() -> page.items.size() == 6);
        // With ads on, a 62 follows the first card and a 63 follows the second, making six items.
        assertEquals(Arrays.asList(5, 62, 7, 63, 2, 60), types());
        page.updateAdsVisibility(false);
        SearchTestHome.await(() -> page.items.size() == 4);
        assertEquals(Arrays.asList(5, 7, 2, 60), types());
    }

    @Test
    public void editDragDoneKeepsTheNewOrderAfterARestart() {
        openPage();
        edit();
        // While editing, the adapter's expanded flag is set and the Done button shows.
        assertTrue(page.adapter.expanded);
        assertEquals(View.VISIBLE, page.findViewById(R.id.doneOpenWidget).getVisibility());

        // Dragging the calendar card down past the favourites card.
        new WidgetDragCallback(page).onMove(page.recyclerView, holder(0), holder(2));
        assertEquals(Arrays.asList(7, 2, 5, 60), types());

        page.findViewById(R.id.doneOpenWidget).performClick();
        assertFalse(page.adapter.expanded);
        assertEquals(View.GONE, page.findViewById(R.id.doneOpenWidget).getVisibility());
        // Done saves the cards without the trailing 60. The write is awaited rather than read at
        // once.
        SearchTestHome.await(() -> IconUtils.loadWidgets(context).equals(Arrays.asList(7, 2, 5)));

        // Starting a new home activity reloads the page from the saved order.
        openPage();
        assertEquals(Arrays.asList(7, 2, 5, 60), types());
    }

    @Test
    public void deleteAndAddChangeTheCards() {
        openPage();
        edit();
        // Position 1 holds the battery card, whose delete control is its target view.
        DeleteWobbleHolder battery = (DeleteWobbleHolder) holder(1);
        battery.target.performClick();
        assertEquals(Arrays.asList(5, 2, 60), types());

        page.findViewById(R.id.addOpenWidget).performClick();
        // Position 5 on the sheet is photos, which adds type code 4.
        addPhotosFromTheSheet();
        SearchTestHome.await(() -> page.items.size() == 4);
        // The new card goes after the existing cards and before the trailing row.
        assertEquals(Arrays.asList(5, 2, 4, 60), types());
    }

    private void addPhotosFromTheSheet() {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.addOpenWidgetsView.getVisibility());
        RecyclerView sheet = page.addOpenWidgetsView.findViewById(R.id.list_add_open_widget);
        // The sheet lists calendar, battery, weather, suggestions, favourites, photos.
        sheet.scrollToPosition(5);
        // Scrolling only requests a move; idling lets the list bind position 5 before its holder
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewHolderForAdapterPosition(5).itemView.performClick();
        // 600 ms of drawn frames lets the sheet's closing animation end.
        runAnimations(600);
    }

    @Test
    public void aCardAddedFromHomesEditModeIsSavedByTheWidgetsPagesDone() {
        SearchTestHome.install("com.example.mail", "Mail");
        openPage();
        // Page 0 holds the installed app's icon, which starts home's own edit mode.
        home.mWorkspace.setCurrentPage(0);
        ArrayList<View> mail = new ArrayList<>();
        home.mWorkspace.findViewsWithText(mail, "Mail", View.FIND_VIEWS_WITH_TEXT);
        // A long click on the icon enters home's edit mode, where the add-widget button appears.
        mail.get(0).performLongClick();
        home.findViewById(R.id.addWidget).performClick();
        addPhotosFromTheSheet();

        // A card added from home's edit mode still leaves the widgets page's Done button showing,
        // and that button saves the result.
        assertEquals(View.VISIBLE, page.findViewById(R.id.doneOpenWidget).getVisibility());
        page.findViewById(R.id.doneOpenWidget).performClick();
        // The saved order is the original three codes followed by photos' 4.
        SearchTestHome.await(() -> IconUtils.loadWidgets(context).equals(Arrays.asList(5, 7, 2, 4)));
    }

    @Test
    public void theWidgetsSettingsNewOrderReachesThePage() {
        openPage();
        ActivityController<WidgetSettingActivity> settings = Robolectric.buildActivity(WidgetSettingActivity.class).setup();
        RecyclerView chosen = settings.get().findViewById(R.id.list_choose);
        // The settings list shows the three chosen cards once it has loaded them.
        SearchTestHome.await(() -> chosen.getAdapter().getItemCount() == 3);
        // The drag handle's move: calendar goes below battery.
        ((WidgetSettingActivity.WidgetsAdapter) chosen.getAdapter()).onMove(0, 1);
        // Leaving the settings screen is what brings the new order to the page, so the page is
        // polled until it matches.
        settings.pause().stop();
        SearchTestHome.await(() -> types().equals(Arrays.asList(7, 5, 2, 60)));
        assertEquals(Arrays.asList(7, 5, 2, 60), types());
    }
}
