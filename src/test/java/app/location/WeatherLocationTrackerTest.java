/*
 * Checks that LocationTracker reports one fix for each requestLocation call. A fix that arrives
 * after the first one is not reported. A new request on the same tracker reports again, even at a
 * latitude that was already reported.
 */
package app.location;

import static org.junit.Assert.assertEquals;

import android.location.LocationManager;

import com.welrovan.ioslauncher.widget.weather.WeatherTestEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeatherLocationTrackerTest {

    @Test
    public void eachRequestReportsItsFirstFixWithCoarsePermissionOnly() {
        LocationManager manager = WeatherTestEnvironment.allowLocation();
        LocationTracker tracker = new LocationTracker(RuntimeEnvironment.getApplication());
        List<Double> latitudes = new ArrayList<>();

        tracker.requestLocation((latitude, longitude, success) -> latitudes.add(latitude));
        WeatherTestEnvironment.await(manager, 21.03, 105.85, () -> latitudes.size() == 1);
        // One fix per request: later fixes are not reported.
        int[] sent = {0};
        // The condition becomes true only on its fourth check, so several fixes at the new
        // latitude are pushed before the count is checked; it must still be one.
        WeatherTestEnvironment.await(manager, 21.5, 105.85, () -> ++sent[0] > 3);
        assertEquals(1, latitudes.size());

        // A second request on the same tracker, at the same place, reports again.
        tracker.requestLocation((latitude, longitude, success) -> latitudes.add(latitude));
        WeatherTestEnvironment.await(manager, 21.03, 105.85, () -> latitudes.size() == 2);
        // The second report must carry the latitude of the second request's fix, compared with a
        // tolerance of 1e-9.
        assertEquals(21.03, latitudes.get(1), 1e-9);
    }
}
