package app.weather.widget;

import com.welrovan.ioslauncher.widget.custom.BatteryWidgetProvider;
import com.welrovan.ioslauncher.widget.custom.WeatherWidgetProvider;
import com.welrovan.ioslauncher.widget.custom.Weather_2_2_WidgetProvider;

import java.util.Timer;

/**
 * The static state of one AppWidget provider: 0 battery, 1 the 4x2 weather widget, 2 the 2x2 weather
 * widget. The second value is unused.
 */
public final class WidgetCompanion {
    public final int kind;

    public WidgetCompanion(int kind, int unused) {
        this.kind = kind;
    }

    public final Timer getTimer() {
        switch (kind) {
            case 0:
                return BatteryWidgetProvider.timer;
            case 1:
                return WeatherWidgetProvider.timer;
            default:
                return Weather_2_2_WidgetProvider.timer;
        }
    }

    // Drops the timer, so the next update starts a new one; the battery widget also forgets its
    // last drawn level.
    public final void resetState() {
        switch (kind) {
            case 0:
                BatteryWidgetProvider.timer = null;
                BatteryWidgetProvider.lastLevel = -1;
                return;
            case 1:
                WeatherWidgetProvider.timer = null;
                return;
            default:
                Weather_2_2_WidgetProvider.timer = null;
        }
    }
}
