/*
 * Runs one refresh of a weather widget when its Timer fires, on the Timer's background thread. The
 * stored base-class provider is cast to the concrete class that type selects, and that class's own
 * refresh method is called.
 */
package app.weather.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.welrovan.ioslauncher.widget.custom.WeatherWidgetProvider;
import com.welrovan.ioslauncher.widget.custom.Weather_2_2_WidgetProvider;

import java.util.TimerTask;

/**
 * The hourly refresh of a weather widget: type 0 the 4x2 provider, any other the 2x2 one.
 */
public final class WeatherRefreshTask extends TimerTask {
    public final WeatherProviderBase provider;
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final int type;

    public WeatherRefreshTask(WeatherProviderBase provider, Context context, AppWidgetManager appWidgetManager, int type) {
        this.provider = provider;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.type = type;
    }

    @Override
    public final void run() {
        // The provider must be an instance of the class this type selects. Otherwise the cast
        // throws ClassCastException on the timer thread.
        if (type == 0) {
            ((WeatherWidgetProvider) provider).updateWidget(context, appWidgetManager);
        } else {
            ((Weather_2_2_WidgetProvider) provider).refreshWidget(context, appWidgetManager);
        }
    }
}
