/*
 * Robolectric tests that start the home activity against a local weather server and check what its
 * weather card shows. setUp points the app at a fresh server, switches ads off and stores a widget
 * list before home starts. openCard then starts home and takes the card from the first row of the
 * widgets list. Each test waits through WeatherTestEnvironment.await, which keeps sending a
 * location fix and running the main looper until the card shows what is expected. The Places
 * shadow turns each fix into a city name, so the fix a test sends decides the place the card
 * shows.
 */
package com.welrovan.ioslauncher.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.icons.IconUtils;
import com.launcheriphone.ioslauncher.R;
import com.sun.net.httpserver.HttpServer;
import com.welrovan.ioslauncher.SearchTestHome;
import com.welrovan.ioslauncher.activity.DailyWeatherActivity;
import com.welrovan.ioslauncher.activity.HomeActivity;
import com.welrovan.ioslauncher.activity.SplashWeatherActivity;
import com.welrovan.ioslauncher.activity.WeatherSettingActivity;
import com.welrovan.ioslauncher.widget.weather.model.CurrentWeather;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The weather card of the widgets page: the weather of the phone's place, in the chosen unit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp", shadows = WeatherCardTest.Places.class)
public class WeatherCardTest {

    /** The geocoder knows two cities. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Only the latitude is read: above 60 gives Reykjavik (64.15 does), anything else Hanoi
         * (21.03 does); longitude and maxResults are ignored and the list always holds exactly one
         * address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLocality(latitude > 60 ? "Reykjavik" : "Hanoi");
            return Collections.singletonList(address);
        }
    }

    /**
     * Index 0 is the current temperature and 1 to 6 are the item temperatures; temperatures()
     * reads them in this order, so the arrays it returns are indexed the same way.
     */
    private static final int[] TEMPERATURES = {R.id.widget_weather_temp, R.id.widget_weather_item_temp_1,
            R.id.widget_weather_item_temp_2, R.id.widget_weather_item_temp_3, R.id.widget_weather_item_temp_4,
            R.id.widget_weather_item_temp_5, R.id.widget_weather_item_temp_6};

    /**
     * Each test gets its own server, started in setUp and stopped in tearDown.
     */
    private HttpServer server;
    private WeatherView card;
    /**
     * Set only by openCard and destroyed in tearDown, so every test must call openCard before it
     * ends.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        // Runs before home starts, because startServer also stores the base URL the app loads
        // weather from.
        server = WeatherTestEnvironment.startServer();
        Context context = SearchTestHome.app();
        AdManager.adsEnabled = false;
        context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean(AdManager.PREF_SHOW_ADS, false).commit();
        // Written before any test calls openCard, so home starts with this widget list and with
        // ads off.
        IconUtils.saveWidgets(context, new ArrayList<>(Arrays.asList(1)));
    }

    @After
    public void tearDown() {
        // A delay of 0 makes the server stop at once instead of waiting for open exchanges.
        server.stop(0);
        // The card and home leave the event bus.
        home.destroy();
    }

    private String text(int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** The shown temperatures, the current one first, as numbers. */
    private int[] temperatures() {
        // Example: a text of "21°" becomes 21 once the degree sign is removed; an empty or
        // non-numeric text makes parseInt throw and fails the test.
        int[] values = new int[TEMPERATURES.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = Integer.parseInt(text(TEMPERATURES[i]).replace("\u00B0", ""));
        }
        return values;
    }

    /** Home, scrolled to the widgets page, whose one card is the weather card. */
    private HomeActivity openCard() {
        home = SearchTestHome.start();
        home.get().mWorkspace.setCurrentPage(-1);
        RecyclerView list = home.get().mOpenWidgetView.recyclerView;
        // The holder at position 0 exists only after the list has been laid out, so the cast below
        // would meet null without this wait.
        SearchTestHome.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        card = (WeatherView) list.findViewHolderForAdapterPosition(0).itemView;
        return home.get();
    }

    @Test
    public void theCardShowsTheWeatherOfThePlaceAndFollowsThePlaceAndTheUnit() {
        // Location is allowed and switched on before home starts, so the card can load straight
        // away.
        LocationManager manager = WeatherTestEnvironment.allowLocation();
        HomeActivity home = openCard();

        // Waiting for the sixth item temperature as well as the city name makes sure the hourly
        // row has loaded before temperatures() reads it.
        WeatherTestEnvironment.await(manager, 21.03, 105.85, () -> "Hanoi".equals(text(R.id.widget_weather_location))
                && !text(R.id.widget_weather_item_temp_6).isEmpty());
        // Asks the same local server directly, for the same coordinates and the first key, so the
        // card's state text must equal this answer's weather text.
        CurrentWeather hanoi = WeatherUtils.getCurrentConditionModel(card.getContext(), 21.03, 105.85, true,
                WeatherUtils.LIST_KEY.iterator().next());
        assertEquals(hanoi.model.weatherText, text(R.id.widget_weather_state));
        // The first of the next hours is the coming full hour.
        int nextHour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24;
        // Example: at 23:40 the expected first item is (23 + 1) % 24 = 0, shown as "0".
        assertEquals(String.valueOf(nextHour), text(R.id.widget_weather_item_day_1));
        int[] inHanoi = temperatures();

        // The phone has moved: the reload shows the new place, its temperature and its hours.
        EventBus.getDefault().post("RELOAD_EVENT_WEATHER");
        // The wait now sends the Reykjavik fix; it also requires the first item temperature to
        // differ from Hanoi's, so the hourly data has reloaded and not just the city name.
        WeatherTestEnvironment.await(manager, 64.15, -21.94, () -> "Reykjavik".equals(text(R.id.widget_weather_location))
                && !text(R.id.widget_weather_item_temp_1).equals(inHanoi[1] + "\u00B0"));
        int[] inReykjavik = temperatures();
        assertNotEquals(inHanoi[0], inReykjavik[0]);

        // Weather settings: °F. Every temperature of the card follows.
        ActivityController<WeatherSettingActivity> settings = Robolectric.buildActivity(WeatherSettingActivity.class).setup();
        // Clicking the unit row in the weather settings changes the unit; the settings screen is
        // then taken through pause, stop and destroy before the card is checked.
        settings.get().findViewById(R.id.rll_unit).performClick();
        settings.pause().stop().destroy();
        WeatherTestEnvironment.await(manager, 64.15, -21.94, () -> !text(R.id.widget_weather_item_temp_1).equals(inReykjavik[1] + "\u00B0"));
        int[] fahrenheit = temperatures();
        for (int i = 1; i < fahrenheit.length; i++) {
            // Item temperatures must be the Celsius value times 1.8 plus 32, cut to an int: 10
            // gives 50, and -3 gives (int) 26.6 = 26.
            assertEquals((int) (inReykjavik[i] * 1.8 + 32), fahrenheit[i]);
        }
        // The current temperature only has to fall within 2.5 degrees: 10 °C expects 50, so any
        // value from 48 to 52 passes.
        assertEquals(inReykjavik[0] * 1.8 + 32, fahrenheit[0], 2.5);

        // A tap opens the daily screen, through the weather splash.
        card.findViewById(R.id.content_weather).performClick();
        // getNextStartedActivity removes the intent it returns, so the intent the tap started is
        // checked only here.
        Intent splash = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashWeatherActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("daily_weather_extra", false));
        SplashWeatherActivity splashScreen = Robolectric.buildActivity(SplashWeatherActivity.class, splash).setup().get();
        // peek leaves the splash screen's next intent in place, so the get call below can still
        // read it.
        SearchTestHome.await(() -> shadowOf(splashScreen).peekNextStartedActivity() != null);
        assertEquals(DailyWeatherActivity.class.getName(),
                shadowOf(splashScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutPermissionTheCardAsksForItAndLoadsOnceGranted() {
        LocationManager manager = WeatherTestEnvironment.allowLocation();
        // Location itself is allowed, so the missing coarse permission is the only reason the card
        // cannot load.
        shadowOf(SearchTestHome.app()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = openCard();
        SearchTestHome.await(() -> card.findViewById(R.id.button_request_storage_permission).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card.findViewById(R.id.content_weather).getVisibility());
        assertEquals(home.getString(R.string.warning_location_permission), text(R.id.storage_error));

        card.findViewById(R.id.button_request_storage_permission).performClick();
        // The request code must be 20, the same code that is handed back to
        // onRequestPermissionsResult below.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(20, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);

        // Granted before the result is delivered, so any permission check made while handling the
        // result sees it granted.
        shadowOf(SearchTestHome.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        home.onRequestPermissionsResult(20, request.requestedPermissions, new int[]{0, 0});
        // Sends the Hanoi fix until the card has loaded, after which the content must be shown and
        // the permission button hidden.
        WeatherTestEnvironment.await(manager, 21.03, 105.85, () -> "Hanoi".equals(text(R.id.widget_weather_location)));
        assertEquals(View.VISIBLE, card.findViewById(R.id.content_weather).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.button_request_storage_permission).getVisibility());
    }
}
