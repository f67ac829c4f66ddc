/*
 * Drives the language and intro start screens by tapping their views, advancing the main looper
 * and checking what each screen saved or started next. The language test waits for the list to
 * fill, lays it out so row holders exist, taps the third row and checks that the adapter's
 * selection equals that item's sortOrder. Tapping the right control must then store the item's
 * code under "language" and start GuideLineActivity. The intro test presses next once per page and
 * expects the last press to start DefaultWallpaperActivity.
 */
package com.welrovan.ioslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LanguageAdapter;
import app.adapter.LanguageViewHolder;
import citycache.Language;

import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.view.SplashGuideLineView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start screens' taps that go through the merged holders (TaskDispatcher 15, ClickDispatcher 19). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlumbingStartHoldersTest {

    @Test
    public void tappedLanguageIsTheOneSavedOnNext() throws Exception {
        // setup() runs create, start and resume, so the views exist before they are looked up.
        SplashLanguageActivity activity = Robolectric.buildActivity(SplashLanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // The list is built on an IO thread, then bound on the main thread.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            // Sleeping gives the IO thread time to build the list, and idle runs the bind it
            // posts; the loop gives up after 200 passes or stops once at least three items exist,
            // since position 2 is used below.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A fixed 1080 by 1920 measure and layout makes the RecyclerView create row holders;
        // without it, findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        LanguageViewHolder row = (LanguageViewHolder) list.findViewHolderForAdapterPosition(2);
        assertNotNull(row);
        LanguageAdapter adapter = (LanguageAdapter) list.getAdapter();
        // The item comes from the adapter's current list, so the checks compare against the entry
        // row 2 is bound to.
        Language tapped = (Language) adapter.differ.getCurrentList().get(2);

        // The press animation ends in TaskDispatcher 15, whose end action reports the row.
        row.languageRow.performClick();
        // Advancing the clock 500 ms lets the press animation finish so its end action runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(tapped.sortOrder, adapter.selectedId);

        activity.findViewById(R.id.ln_right_control).performClick();
        // Three seconds of clock let any delayed work after the right control run before the saved
        // value and intent are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(tapped.code, activity.getSharedPreferences("language", 0).getString("language", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideLineActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void introNextTurnsThePagesThenStartsTheWallpaperScreen() {
        GuideLineActivity activity = Robolectric.buildActivity(GuideLineActivity.class).setup().get();
        SplashGuideLineView guide = activity.findViewById(R.id.show_guide);
        View next = guide.findViewById(R.id.btn_next);

        // ClickDispatcher 19: each tap before the last page turns the pager one page.
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The view's own page counter and the pager's item must both have moved to 1.
        assertEquals(1, guide.currentPage);
        assertEquals(1, guide.introPager.getCurrentItem());

        // Starts at 2 because the first tap already reached page 1, so the loop leaves the pager
        // on index length - 1.
        for (int page = 2; page < guide.introImages.length; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(guide.introImages.length - 1, guide.introPager.getCurrentItem());
        // On the last page the tap goes to the start button's handler.
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes and returns the oldest intent this activity started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DefaultWallpaperActivity.class.getName(), started.getComponent().getClassName());
    }
}
