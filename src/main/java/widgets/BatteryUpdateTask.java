/*
 * A TimerTask for the battery widget's refresh: each run, on the Timer's own background thread,
 * hands the stored context, a freshly fetched AppWidgetManager and false to the provider's
 * updateWidgets.
 */
package widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.welrovan.ioslauncher.widget.custom.BatteryWidgetProvider;

import java.util.TimerTask;

/**
 * The battery widget's timed refresh; it redraws only when the level changed.
 */
public final class BatteryUpdateTask extends TimerTask {
    public final Context context;
    public final BatteryWidgetProvider provider;

    public BatteryUpdateTask(Context context, BatteryWidgetProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    @Override
    public final void run() {
        provider.updateWidgets(context, AppWidgetManager.getInstance(context), false);
    }
}
