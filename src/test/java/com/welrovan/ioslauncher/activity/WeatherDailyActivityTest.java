/*
 * These Robolectric tests run the daily weather screen against a local HTTP server that
 * WeatherTestEnvironment starts before each test and stops after it. Each test builds
 * DailyWeatherActivity through its full lifecycle and then polls with WeatherTestEnvironment.await
 * until the lists fill. Where a LocationManager is passed, await also receives the coordinates
 * 48.85, 2.35. The first test checks the hourly and seven-day lists, the cached conditions, the
 * widget broadcasts, the city label, the "Now" header and the sun graph's size. The second test
 * seeds the cache with a short week and checks the bar range, first for that cached week and then
 * for the fetched one.
 */
package com.welrovan.ioslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DailyForecastAdapter;
import citycache.GridPosition;
import com.launcheriphone.ioslauncher.R;
import com.sun.net.httpserver.HttpServer;
import com.welrovan.ioslauncher.widget.custom.WeatherWidgetProvider;
import com.welrovan.ioslauncher.widget.custom.Weather_2_2_WidgetProvider;
import com.welrovan.ioslauncher.widget.weather.CacheWeather;
import com.welrovan.ioslauncher.widget.weather.SunriseSunsetView;
import com.welrovan.ioslauncher.widget.weather.UnitUtils;
import com.welrovan.ioslauncher.widget.weather.WeatherTestEnvironment;
import com.welrovan.ioslauncher.widget.weather.model.CurrentConditionModel;
import com.welrovan.ioslauncher.widget.weather.model.CurrentWeather;
import com.welrovan.ioslauncher.widget.weather.model.DailyDetailModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeatherDailyActivityTest {
    /**
     * The server is started anew for each test so that the screen's requests reach it, and stop(0)
     * closes it without waiting.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = WeatherTestEnvironment.startServer();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void theDailyScreenShowsTheHoursAndTheNextSevenDays() {
        // allowLocation returns the LocationManager that await later receives together with the
        // coordinates to report.
        LocationManager manager = WeatherTestEnvironment.allowLocation();
        // setup() takes the activity through create, start and resume, so its views exist and
        // loading has begun.
        ActivityController<DailyWeatherActivity> screen = Robolectric.buildActivity(DailyWeatherActivity.class).setup();
        DailyWeatherActivity activity = screen.get();
        RecyclerView hours = activity.findViewById(R.id.hour_forecast);
        RecyclerView days = activity.findViewById(R.id.daily_forecast);
        // The widgets are told last, after the current conditions are cached.
        WeatherTestEnvironment.await(manager, 48.85, 2.35, () -> days.getAdapter().getItemCount() == 7
                && hours.getAdapter().getItemCount() == 25 && widgetUpdates(activity).size() == 2);
        // A non-empty temperature label shows that the current conditions reached the screen.
        assertFalse(((TextView) activity.findViewById(R.id.current_temperature)).getText().toString().isEmpty());
        // Only broadcasts with the widget-update action are kept. Their order is the order they
        // were sent, so the large provider is expected first and the 2x2 provider second.
        assertEquals(Arrays.asList(WeatherWidgetProvider.class.getName(), Weather_2_2_WidgetProvider.class.getName()),
                widgetUpdates(activity));
        // The cached conditions carry the latitude of the reported fix, compared within 0.001.
        CurrentWeather cached = CacheWeather.getCacheCurrentWeather(activity);
        assertEquals(48.85, cached.latitude, 0.001);
        // The label must equal the cached temperature truncated to an int, formatted by UnitUtils
        // in the current unit, with a degree sign appended.
        assertEquals(((TextView) activity.findViewById(R.id.current_temperature)).getText().toString(),
                UnitUtils.getTemperature(activity, (int) cached.model.temperature) + "\u00b0");
        // No address known for the place: its coordinates stand for the city.
        assertEquals("48.85,2.35", ((TextView) activity.findViewById(R.id.city_name)).getText().toString());
        // "Now" leads the hourly strip.
        hours.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, and layout then gives the strip 1000 by 300
        // pixels. This lets the RecyclerView create its first children, so findViewByPosition(0)
        // returns a view.
        hours.layout(0, 0, 1000, 300);
        // The first hourly item's time label holds the R.string.now text rather than an hour.
        assertEquals(activity.getString(R.string.now),
                ((TextView) hours.getLayoutManager().findViewByPosition(0).findViewById(R.id.time)).getText().toString());
        // The sun's graph takes the size it is measured to, on a change as on the first pass.
        SunriseSunsetView sun = activity.findViewById(R.id.sunrise_sunset_view);
        // EXACTLY specs force a size of 400 by 180, which the view must report back from its own
        // width and height getters.
        sun.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY));
        assertEquals(400, sun.getViewWidth());
        assertEquals(180, sun.getViewHeight());
        // It leaves the event bus.
        screen.pause().stop().destroy();
    }

    @Test
    public void theWeeksBarsSpanTheLowestMinAndTheHighestMaxOfTheWeekShown() {
        // An earlier visit cached a week whose first night is at exactly 0 and whose hottest day is 40.
        Context context = RuntimeEnvironment.getApplication();
        // The cached conditions use the same coordinates as the later fix and a real city name,
        // "Paris".
        CurrentWeather earlier = new CurrentWeather();
        earlier.model = new CurrentConditionModel();
        earlier.model.weatherIcon = 1;
        earlier.model.weatherText = "Sunny";
        earlier.latitude = 48.85;
        earlier.longitude = 2.35;
        earlier.cityName = "Paris";
        // Both caches are written before the activity is built, so the screen can show them first.
        CacheWeather.cacheCurrentWeather(context, earlier);
        ArrayList<DailyDetailModel> week = new ArrayList<>();
        // Index 0 is today, which the list leaves out.
        int[][] minMax = {{0, 20}, {0, 30}, {3, 40}, {5, 35}};
        // With index 0 left out, the shown lows are 0, 3 and 5 and the highs are 30, 40 and 35, so
        // the range must run from 0 to 40. The low of exactly 0 checks that a zero still sets
        // rangeMin.
        for (int i = 0; i < minMax.length; i++) {
            DailyDetailModel day = new DailyDetailModel();
            // The day of month i + 1 is appended after a literal 0, which keeps two digits only
            // while there are at most nine entries.
            day.date = "2020-06-0" + (i + 1) + "T07:00:00+0000";
            day.sunRise = "2020-06-0" + (i + 1) + "T05:00:00+0000";
            day.sunSet = "2020-06-0" + (i + 1) + "T20:00:00+0000";
            day.temperatureMin = minMax[i][0];
            day.temperatureMax = minMax[i][1];
            week.add(day);
        }
        CacheWeather.INSTANCE.cacheListDailyWeather(context, week);

        LocationManager manager = WeatherTestEnvironment.allowLocation();
        ActivityController<DailyWeatherActivity> screen = Robolectric.buildActivity(DailyWeatherActivity.class).setup();
        // The adapter is cast to DailyForecastAdapter so the test can read its rangeMin and
        // rangeMax fields directly.
        DailyForecastAdapter bars = (DailyForecastAdapter) ((RecyclerView) screen.get().findViewById(R.id.daily_forecast)).getAdapter();
        // The cached week first, before any location is known.
        WeatherTestEnvironment.await(null, 0, 0, () -> bars.getItemCount() == 3);
        // With the cached week only, rangeMin is 0 and rangeMax is 40, as traced above.
        assertEquals(0, bars.rangeMin);
        assertEquals(40, bars.rangeMax);

        // The fetched week replaces it, and the range is that week's alone.
        WeatherTestEnvironment.await(manager, 48.85, 2.35, () -> bars.getItemCount() == 7);
        // Starting at the extreme int values means the first item sets both bounds.
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        // The adapter's items are GridPosition values, with cellX compared as the day's low and
        // cellY as its high. The loop recomputes the expected range from the fetched week alone.
        for (Object item : bars.items) {
            min = Math.min(min, ((GridPosition) item).cellX);
            max = Math.max(max, ((GridPosition) item).cellY);
        }
        assertEquals(min, bars.rangeMin);
        assertEquals(max, bars.rangeMax);
        // Running pause, stop and destroy ends the activity as the first test does.
        screen.pause().stop().destroy();
    }

    /**
     * Collects the target class name of every broadcast that carries the widget-update action, in
     * sending order, as recorded by Robolectric's shadow of the application.
     */
    private static List<String> widgetUpdates(Context context) {
        List<String> providers = new ArrayList<>();
        for (Intent intent : shadowOf((Application) context.getApplicationContext()).getBroadcastIntents()) {
            if ("com.weather.ACTION_UPDATE_WEATHER_WIDGET_FROM_ACTIVITY".equals(intent.getAction())) {
                providers.add(intent.getComponent().getClassName());
            }
        }
        return providers;
    }
}
