/*
 * Static helpers shared by the weather tests: start a local weather server and point the app's
 * preferences at it, grant coarse location and switch location on, and keep running the main
 * looper until a condition holds. startServer must run before anything loads weather, because the
 * app takes its base URL from the preference it writes.
 */
package com.welrovan.ioslauncher.widget.weather;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import weatherserver.WeatherServer;

/** The weather tests' surroundings: the local weather server, location, and waiting. */
public final class WeatherTestEnvironment {
    private WeatherTestEnvironment() {
    }

    /** Starts the weather server on a free port and points the app at it. */
    public static HttpServer startServer() throws IOException {
        // Port 0 lets the system pick a free port; the real port is read back from the server's
        // address.
        HttpServer server = WeatherServer.start(0);
        // The URL is written with commit, so it is stored before this method returns.
        RuntimeEnvironment.getApplication().getSharedPreferences("widget", 0).edit()
                .putString("WEATHER_BASE_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        return server;
    }

    /** Coarse location granted, location on. */
    public static LocationManager allowLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        // Both location and the network provider are switched on, because the fixes sent by await
        // come from the network provider.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return manager;
    }

    /** Runs the main looper until done holds, sending the fix at latitude,longitude meanwhile. */
    public static void await(LocationManager manager, double latitude, double longitude, BooleanSupplier done) {
        // At most 300 rounds with a 50 ms sleep each, so about 15 seconds plus looper time before
        // the wait gives up.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            if (manager != null) {
                Location location = new Location(LocationManager.NETWORK_PROVIDER);
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                // Each round sends a fix with the current time, so a listener that registers later
                // still gets a fix on its next round; a null manager skips the fixes and only runs
                // the looper.
                location.setTime(System.currentTimeMillis());
                shadowOf(manager).simulateLocation(location);
            }
            // Running the main looper delivers the fix and any work posted to the main thread; the
            // sleep gives work on other threads, such as the server's replies, time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so the test fails instead of waiting on.
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the loop, so a result that arrives in the last
        // round still passes.
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
