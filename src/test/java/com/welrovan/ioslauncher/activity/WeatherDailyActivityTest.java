package com.welrovan.ioslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcheriphone.ioslauncher.R;
import com.sun.net.httpserver.HttpServer;
import com.welrovan.ioslauncher.widget.weather.WeatherTestEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeatherDailyActivityTest {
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
        LocationManager manager = WeatherTestEnvironment.allowLocation();
        ActivityController<DailyWeatherActivity> screen = Robolectric.buildActivity(DailyWeatherActivity.class).setup();
        DailyWeatherActivity activity = screen.get();
        RecyclerView hours = activity.findViewById(R.id.hour_forecast);
        RecyclerView days = activity.findViewById(R.id.daily_forecast);
        WeatherTestEnvironment.await(manager, 48.85, 2.35, () -> days.getAdapter().getItemCount() == 7
                && hours.getAdapter().getItemCount() == 25);
        assertFalse(((TextView) activity.findViewById(R.id.current_temperature)).getText().toString().isEmpty());
        // No address known for the place: its coordinates stand for the city.
        assertEquals("48.85,2.35", ((TextView) activity.findViewById(R.id.city_name)).getText().toString());
        // "Now" leads the hourly strip.
        hours.measure(0, 0);
        hours.layout(0, 0, 1000, 300);
        assertEquals(activity.getString(R.string.now),
                ((TextView) hours.getLayoutManager().findViewByPosition(0).findViewById(R.id.time)).getText().toString());
        // It leaves the event bus.
        screen.pause().stop().destroy();
    }
}
