/*
 * Checks the widget chooser. Starting from saved widgets 1, 3 and 5, it shows three chosen and
 * four available entries and lets one be removed, another added and the chosen ones reordered.
 * When stopped it must save the new order and post RELOAD_EXTENSION_WIDGET. Saved widgets are
 * written and read through IconUtils.
 */
package com.welrovan.ioslauncher.activity;

import static com.welrovan.ioslauncher.activity.SettingsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.icons.IconUtils;

import com.launcheriphone.ioslauncher.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsWidgetsTest {

    @Test
    public void chosenWidgetsAndTheirOrderAreSaved() {
        SettingsTestSupport bus = SettingsTestSupport.listen();
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Trace of the expected result: [1, 3, 5]; removing index 1 gives [1, 5]; adding the first
        // available entry appends 2, giving [1, 5, 2]; onMove(0, 1) swaps the first two, giving
        // [5, 1, 2].
        IconUtils.saveWidgets(app, new ArrayList<>(Arrays.asList(1, 3, 5)));

        ActivityController<WidgetSettingActivity> controller = Robolectric.buildActivity(WidgetSettingActivity.class).setup().visible();
        WidgetSettingActivity screen = controller.get();
        RecyclerView chosen = screen.findViewById(R.id.list_choose);
        RecyclerView available = screen.findViewById(R.id.list_apps);
        assertTrue(waitFor(() -> chosen.getAdapter().getItemCount() == 3));
        assertEquals(4, available.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.weather), ((TextView) chosen.getChildAt(0).findViewById(R.id.tvItemName)).getText().toString());

        // Remove "suggestions" (second), then add the first available one (favorites) at the end.
        chosen.getChildAt(1).findViewById(R.id.remove_icon).performClick();
        // Waits for both the adapter count and the laid-out children to reach two, so the child
        // views read next belong to the updated lists.
        waitFor(() -> chosen.getAdapter().getItemCount() == 2 && chosen.getChildCount() == 2);
        // The available list must then start with favorites, and its button, with the same
        // remove_icon id, adds it to the chosen list.
        assertEquals(app.getString(R.string.favorites), ((TextView) available.getChildAt(0).findViewById(R.id.tvItemName)).getText().toString());
        available.getChildAt(0).findViewById(R.id.remove_icon).performClick();
        assertTrue(waitFor(() -> chosen.getAdapter().getItemCount() == 3));
        // The drag handle's move: weather goes below calendar.
        ((WidgetSettingActivity.WidgetsAdapter) chosen.getAdapter()).onMove(0, 1);

        // Saving and the bus event are expected on stop, not on each change.
        controller.pause().stop();
        assertTrue(waitFor(() -> bus.got("RELOAD_EXTENSION_WIDGET")));
        assertEquals(Arrays.asList(5, 1, 2), IconUtils.loadWidgets(app));
        bus.stop();
    }
}
