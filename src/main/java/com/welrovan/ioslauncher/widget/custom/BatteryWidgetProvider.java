/*
 * Keeps a home-screen battery widget refreshed. Each update runs BatteryWidgetUpdate on a
 * coroutine scope owned by the provider instance, and passes the instance itself so the update
 * code can reach its public fields. Enabling or updating the widget also starts one process-wide
 * Timer whose BatteryUpdateTask repeats every two or three minutes, depending on the device's
 * memory class. Deletion and disabling launch BatteryWidgetCleanup instead of an update.
 */
package com.welrovan.ioslauncher.widget.custom;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.core.ScopeFactory;
import coroutines.CoroutineUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.icons.IconUtils;

import java.util.Calendar;
import java.util.Objects;
import java.util.Timer;

import widgets.BatteryUpdateTask;
import widgets.BatteryWidgetCleanup;
import app.weather.widget.BatteryWidgetUpdateKt;
import app.weather.widget.WidgetCompanion;

public final class BatteryWidgetProvider extends AppWidgetProvider {
    /**
     * Static, so the null check in scheduleUpdates holds across every provider instance in the
     * process. Only the first caller creates and schedules the timer, and that caller's instance
     * is the one the task keeps.
     */
    public static Timer timer;
    public int level;
    public float progress;

    /**
     * Built once per instance on the default dispatcher, so every update or cleanup launched from
     * here runs off the main thread.
     */
    public final CoroutineScope scope;

    public Drawable icon;
    public Paint batteryPaint;
    public Paint outlinePaint;
    public final RectF bounds;

    public static final WidgetCompanion DEFAULT_STATE =
            new WidgetCompanion(0, 0);
    public static int lastLevel = -1;

    public BatteryWidgetProvider() {
        scope = ScopeFactory.create(Dispatchers.getDefault());
        bounds = new RectF();
    }

    public final void updateWidgets(Context context, AppWidgetManager appWidgetManager, boolean refresh) {
        // The refresh flag is passed through unchanged: onUpdate passes true, while the path in
        // onReceive passes false.
        CoroutineUtils.launch(scope, null, null, (coroutineScope, continuation) -> BatteryWidgetUpdateKt.BatteryWidgetUpdate(context, refresh, this, appWidgetManager, (Continuation) continuation), 3);
    }

    public final void scheduleUpdates(Context context) {
        if (timer == null) {
            Timer timer2 = timer = new Timer();
            BatteryUpdateTask timerTask = new BatteryUpdateTask(context, this);
            Calendar calendar = Calendar.getInstance();
            // First run two or three minutes from now, then repeat at that interval.
            calendar.set(12, calendar.get(12) + ((IconUtils.isUpperMidRamDevice(context)) ? 3 : 2));
            // The delay is the target time minus now. That is roughly 180000 ms on an upper-mid
            // RAM device and 120000 ms otherwise, less the few milliseconds between the two clock
            // reads.
            long timeInMillis = calendar.getTimeInMillis() - System.currentTimeMillis();
            // The period uses the same condition with the branches swapped. True gives 3 * 60 *
            // 1000 = 180000 ms and false gives 120000 ms, matching the first delay.
            timer2.schedule(timerTask, timeInMillis, ((!IconUtils.isUpperMidRamDevice(context)) ? 2 : 3) * 60 * 1000L);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        CoroutineUtils.launch(scope, null, null, new BatteryWidgetCleanup(context, null), 3);
    }


    @Override // android.appwidget.AppWidgetProvider
    public final void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches standard widget actions to onUpdate, onEnabled and onDisabled
        // before the checks below. An update broadcast therefore triggers both a refresh-true
        // update from onUpdate and the refresh-false one launched here.
        super.onReceive(context, intent);
        if (intent == null) {
            return;
        }
        if (Objects.equals(intent.getAction(), "android.appwidget.action.APPWIDGET_DELETED") || Objects.equals(intent.getAction(), "android.appwidget.action.APPWIDGET_DISABLED")) {
            CoroutineUtils.launch(scope, null, null, new BatteryWidgetCleanup(context, null), 3);
        }
        // This condition is the exact negation of the one above, so each non-null intent reaches
        // exactly one of the two launches.
        if (!Objects.equals(intent.getAction(), "android.appwidget.action.APPWIDGET_DELETED") && !Objects.equals(intent.getAction(), "android.appwidget.action.APPWIDGET_DISABLED")) {
            CoroutineUtils.launch(scope, null, null, (coroutineScope, continuation) -> BatteryWidgetUpdateKt.BatteryWidgetUpdate(context, false, this, AppWidgetManager.getInstance(context), (Continuation) continuation), 3);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        scheduleUpdates(context);
    }


    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        scheduleUpdates(context);
        updateWidgets(context, appWidgetManager, true);
    }

}
