/*
 * Receives a location result and starts the weather load on the IO dispatcher for one of two
 * widget providers, chosen by providerType. Type 0 launches WeatherLoader for
 * WeatherWidgetProvider, and any other type launches the suspend function WeatherWidgetUpdate for
 * Weather_2_2_WidgetProvider. Both loads run in a new scope and success returns without waiting
 * for them.
 */
package app.weather.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.location.LocationCallback;

import com.welrovan.ioslauncher.widget.custom.WeatherWidgetProvider;
import com.welrovan.ioslauncher.widget.custom.Weather_2_2_WidgetProvider;

import kotlin.coroutines.Continuation;

import app.core.ScopeFactory;
import coroutines.CoroutineUtils;

import kotlinx.coroutines.Dispatchers;

public final class WeatherLocationCallback implements LocationCallback {
    /**
     * Stored under its base type and cast to the concrete provider in success, so it must match
     * providerType.
     */
    public final WeatherProviderBase $provider;
    public final Context $this_launchWithCatch;
    public final AppWidgetManager $appWidgetManager;
    // 0 for WeatherWidgetProvider, any other value for Weather_2_2_WidgetProvider
    public final int providerType;

    @Override
    public final void success(Double latitude, Double longitude, boolean metric) {
        // providerType 0 with a 2x2 provider, or any other type with a full-size provider, throws
        // ClassCastException at the cast.
        switch (this.providerType) {
            case 0: {
                // The WeatherLoader is built with a null continuation and handed to launch as the
                // block to run.
                CoroutineUtils.launch(ScopeFactory.create(Dispatchers.getIO()), null, null, new WeatherLoader((WeatherWidgetProvider) this.$provider, $this_launchWithCatch, latitude, longitude, metric, $appWidgetManager, (Continuation) null), 3);
                return;
            }
            default: {
                // The 2x2 load is the suspend fun WeatherWidgetUpdate.
                CoroutineUtils.launch(ScopeFactory.create(Dispatchers.getIO()), null, null, (scope, continuation) -> WeatherWidgetUpdateKt.WeatherWidgetUpdate($this_launchWithCatch, latitude, longitude, metric, (Weather_2_2_WidgetProvider) this.$provider, $appWidgetManager, (Continuation) continuation), 3);
                return;
            }
        }
    }

    /**
     * Assigns the fields straight from the arguments with no checks; a mismatch between the
     * provider and i only shows up when success runs.
     */
    public WeatherLocationCallback(WeatherProviderBase weatherProviderBase, Context context, AppWidgetManager appWidgetManager, int i) {
        this.providerType = i;
        this.$provider = weatherProviderBase;
        $this_launchWithCatch = context;
        $appWidgetManager = appWidgetManager;
    }
}
