/*
 * Robolectric tests that call WeatherUtils directly against a fresh local weather server started
 * for each test. They cover parsing of current, 12-hour, 24-hour and daily weather for fixed
 * coordinates, and check that an empty key or a stopped server gives null.
 */
package com.welrovan.ioslauncher.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.welrovan.ioslauncher.widget.weather.model.CurrentWeather;
import com.welrovan.ioslauncher.widget.weather.model.DailyDetailModel;
import com.welrovan.ioslauncher.widget.weather.model.HourlyModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WeatherClientTest {
    private HttpServer server;
    private Context context;
    private String key;

    @Before
    public void setUp() throws Exception {
        server = WeatherTestEnvironment.startServer();
        context = RuntimeEnvironment.getApplication();
        // The first key from WeatherUtils.LIST_KEY is used for every request.
        key = WeatherUtils.LIST_KEY.iterator().next();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void currentHourlyAndDailyWeatherAreParsedFromTheServer() {
        CurrentWeather hanoi = WeatherUtils.getCurrentConditionModel(context, 21.03, 105.85, true, key);
        // The location key is built from both coordinates with four decimals, joined by an
        // underscore: 21.03 and 105.85 give "21.0300_105.8500".
        assertEquals("21.0300_105.8500", hanoi.locationKey);
        assertFalse(hanoi.model.weatherText.isEmpty());
        assertTrue(hanoi.model.temperatureSummaryMin < hanoi.model.temperatureSummaryMax);
        assertTrue(hanoi.model.humidity > 0 && hanoi.model.pressure > 900);
        // The location is cached under the coordinates as strings, and reading it back yields the
        // same key.
        assertEquals("21.0300_105.8500", CacheWeather.getLocation(context, "21.03", "105.85").key);

        ArrayList<HourlyModel> hours = WeatherUtils.get12HourWeather(context, hanoi.locationKey, key);
        assertEquals(12, hours.size());
        // Only the first hourly entry counts as the next hour; the entry after it is one hour
        // later modulo 24, so 23 is followed by 0.
        assertTrue(WeatherUtils.validNextHour(hours.get(0).dateTime));
        assertFalse(WeatherUtils.validNextHour(hours.get(1).dateTime));
        assertEquals((WeatherUtils.getHour(hours.get(0).dateTime) + 1) % 24, WeatherUtils.getHour(hours.get(1).dateTime));
        // With the same location key, getHourWeather returns 24 entries, twice as many as
        // get12HourWeather.
        assertEquals(24, WeatherUtils.getHourWeather(context, hanoi.locationKey, key).size());

        ArrayList<DailyDetailModel> days = WeatherUtils.getDailyDetailWeather(context, hanoi.locationKey, key);
        assertEquals(10, days.size());
        assertTrue(WeatherUtils.getTimeMillis(days.get(0).sunRise) < WeatherUtils.getTimeMillis(days.get(0).sunSet));
        assertTrue(days.get(1).temperatureMin < days.get(1).temperatureMax);

        // A second place must come back with a different maximum; values closer together than 0.05
        // would count as equal.
        CurrentWeather reykjavik = WeatherUtils.getCurrentConditionModel(context, 64.15, -21.94, true, key);
        assertNotEquals(hanoi.model.temperatureSummaryMax, reykjavik.model.temperatureSummaryMax, 0.05);
    }

    @Test
    public void aRefusedKeyOrAServerThatIsDownGivesNoWeather() {
        // An empty key gives null even while the server is running.
        assertNull(WeatherUtils.getCurrentConditionModel(context, 21.03, 105.85, true, ""));
        // Setting server to null stops tearDown from stopping it a second time.
        server.stop(0);
        server = null;
        // With the server down, both the current weather and the hourly weather come back as null.
        assertNull(WeatherUtils.getCurrentConditionModel(context, 48.85, 2.35, true, key));
        assertNull(WeatherUtils.get12HourWeather(context, "21.0300_105.8500", key));
    }
}
