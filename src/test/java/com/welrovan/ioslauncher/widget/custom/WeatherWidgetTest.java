/*
 * These Robolectric tests cover the weather and battery home-screen widgets, whose rendered views
 * come from a shadowed AppWidgetManager. ShadowWidgets applies updates addressed to a provider's
 * ComponentName to every widget placed for that provider, so getViewFor returns each widget's
 * current view. Each test places widgets with createWidget and polls through
 * WeatherTestEnvironment.await until their views show the expected state. tearDown stops the
 * server and cancels and resets the static timers of the three provider companions.
 */
package com.welrovan.ioslauncher.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.icons.IconUtils;
import app.weather.widget.WidgetCompanion;
import com.launcheriphone.ioslauncher.R;
import com.sun.net.httpserver.HttpServer;
import com.welrovan.ioslauncher.activity.WeatherSettingActivity;
import com.welrovan.ioslauncher.widget.weather.WeatherTestEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The shadow is registered here so that every AppWidgetManager in these tests uses ShadowWidgets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeatherWidgetTest.ShadowWidgets.class)
public class WeatherWidgetTest {

    /** The providers update by ComponentName: applied here to each placed widget of the provider. */
    @Implements(AppWidgetManager.class)
    public static class ShadowWidgets extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // The ComponentName is turned into the ids placed for it, and the per-id update then
            // applies the views to each of them.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private Application app;
    private ShadowWidgets widgets;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Shadow.extract returns the shadow behind this manager, which is a ShadowWidgets because
        // of the class's Config.
        widgets = Shadow.extract(AppWidgetManager.getInstance(app));
        // Each update is inflated again from the RemoteViews, so the views read by the tests match
        // the latest update.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        server = WeatherTestEnvironment.startServer();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // The providers' timers are static: stop them as the last widget's removal does.
        for (WidgetCompanion state : new WidgetCompanion[]{BatteryWidgetProvider.DEFAULT_STATE,
                WeatherWidgetProvider.DEFAULT_STATE, Weather_2_2_WidgetProvider.companion}) {
            // A timer exists only if an update has started one, so a null timer is skipped, while
            // resetState runs for every companion.
            if (state.getTimer() != null) {
                state.getTimer().cancel();
            }
            state.resetState();
        }
    }

    private View view(int widgetId) {
        return widgets.getViewFor(widgetId);
    }

    /**
     * Returns null when the widget's current layout has no view with that id, as with the
     * no-permission or no-connection layouts.
     */
    private String text(int widgetId, int id) {
        TextView view = view(widgetId).findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void withoutLocationPermissionBothWeatherWidgetsAskForIt() {
        // createWidget returns the new widget id and runs the provider's update for it with the
        // given layout.
        int large = widgets.createWidget(WeatherWidgetProvider.class, R.layout.weather_widget_provider_layout);
        int small = widgets.createWidget(Weather_2_2_WidgetProvider.class, R.layout.weather_widget_provider_layout_2_2);
        // A null manager with zero coordinates means no location is reported, so without the
        // permission both widgets should switch to their no_permission view.
        WeatherTestEnvironment.await(null, 0, 0, () -> view(large).findViewById(R.id.no_permission) != null
                && view(small).findViewById(R.id.no_permission) != null);
    }

    @Test
    public void offlineBothWeatherWidgetsShowNoConnection() {
        WeatherTestEnvironment.allowLocation();
        // A null active network makes the device look offline even though location is allowed.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        int large = widgets.createWidget(WeatherWidgetProvider.class, R.layout.weather_widget_provider_layout);
        int small = widgets.createWidget(Weather_2_2_WidgetProvider.class, R.layout.weather_widget_provider_layout_2_2);
        WeatherTestEnvironment.await(null, 0, 0, () -> view(large).findViewById(R.id.no_connection) != null
                && view(small).findViewById(R.id.no_connection) != null);
    }

    @Test
    public void bothWeatherWidgetsShowTheServersWeatherAndSwitchToFahrenheit() {
        LocationManager manager = WeatherTestEnvironment.allowLocation();
        int large = widgets.createWidget(WeatherWidgetProvider.class, R.layout.weather_widget_provider_layout);
        int small = widgets.createWidget(Weather_2_2_WidgetProvider.class, R.layout.weather_widget_provider_layout_2_2);
        // The fix at 21.03, 105.85 is reported until both temperature labels are non-null and
        // non-empty.
        WeatherTestEnvironment.await(manager, 21.03, 105.85, () -> text(large, R.id.widget_weather_temp) != null
                && !text(large, R.id.widget_weather_temp).isEmpty() && text(small, R.id.widget_weather_temp) != null
                && !text(small, R.id.widget_weather_temp).isEmpty());
        String celsius = text(large, R.id.widget_weather_temp);
        // Both sizes read the same data, so their temperature and weather state labels match.
        assertEquals(celsius, text(small, R.id.widget_weather_temp));
        assertEquals(text(large, R.id.widget_weather_state), text(small, R.id.widget_weather_state));
        // No address known for the place: its coordinates stand for the city.
        assertEquals("21.03,105.85", text(large, R.id.widget_weather_location));
        assertEquals("21.03,105.85", text(small, R.id.widget_weather_location));
        // The large widget also fills its hourly labels, including the one with id
        // widget_weather_item_temp_6.
        assertNotNull(text(large, R.id.widget_weather_item_temp_6));

        // Weather settings: tap the unit row, leave the screen.
        ActivityController<WeatherSettingActivity> settings = Robolectric.buildActivity(WeatherSettingActivity.class).setup();
        // One tap on the unit row switches the unit, and the settings label then reads as asserted
        // on the next line.
        settings.get().findViewById(R.id.rll_unit).performClick();
        assertEquals("\u2070F", ((TextView) settings.get().findViewById(R.id.tv_temp)).getText().toString());
        // The refresh row steps 60 → 120 minutes, what the card's timer reads.
        settings.get().findViewById(R.id.rll_refresh).performClick();
        assertEquals(app.getString(R.string._120_minutes), ((TextView) settings.get().findViewById(R.id.tv_refresh)).getText().toString());
        // The refresh interval the providers read is stored as 120 minutes.
        assertEquals(120, IconUtils.getWeatherRefreshInterval(app));
        settings.pause().stop().destroy();

        // The degree sign is removed and the rest parsed as an int, so the label must hold a whole
        // number.
        int c = Integer.parseInt(celsius.replace("\u00B0", ""));
        // Both labels must change away from the Celsius text before the Fahrenheit value is read.
        WeatherTestEnvironment.await(manager, 21.03, 105.85, () -> !celsius.equals(text(large, R.id.widget_weather_temp))
                && !celsius.equals(text(small, R.id.widget_weather_temp)));
        int f = Integer.parseInt(text(small, R.id.widget_weather_temp).replace("\u00B0", ""));
        // The Fahrenheit label is checked against C times 1.8 plus 32: for example, 25 becomes 77.
        // The tolerance of 2.5 absorbs the rounding of the two shown whole numbers.
        assertEquals(c * 1.8 + 32, f, 2.5);
    }

    @Test
    public void theHourlyRefreshStartsWithAnUpdateAndStopsWhenTheLastWidgetGoes() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        WeatherWidgetProvider large = new WeatherWidgetProvider();
        Weather_2_2_WidgetProvider small = new Weather_2_2_WidgetProvider();
        // Calling onUpdate with an empty id array still starts each provider's static timer.
        large.onUpdate(app, manager, new int[0]);
        small.onUpdate(app, manager, new int[0]);
        assertNotNull(WeatherWidgetProvider.timer);
        assertNotNull(Weather_2_2_WidgetProvider.timer);
        // No widget of either provider is placed: the system's broadcast for the last removal.
        large.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        small.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        // Both static timers must end up null, and the test polls rather than checking at once.
        WeatherTestEnvironment.await(null, 0, 0, () -> WeatherWidgetProvider.timer == null && Weather_2_2_WidgetProvider.timer == null);
    }

    @Test
    public void theBatteryWidgetShowsTheLevel() {
        // The power manager is set to report the screen as interactive before the widget is
        // placed.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(true);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
        int battery = widgets.createWidget(BatteryWidgetProvider.class, R.layout.battery_widget_provider_layout);
        // A level of 42 on a scale of 100 must show as "42%".
        WeatherTestEnvironment.await(null, 0, 0, () -> "42%".equals(text(battery, R.id.widget_battery_text)));
    }
}
