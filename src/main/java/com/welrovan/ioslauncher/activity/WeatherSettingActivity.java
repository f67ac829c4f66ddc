/*
 * Settings screen for the weather widgets' temperature unit and refresh interval. Clicks on the
 * two rows write the new value to the "widget" preferences and update that row's label. onResume
 * snapshots both values and onStop compares them with what is stored now, so the reload event and
 * the widget broadcasts fire only when something changed during the visit.
 */
package com.welrovan.ioslauncher.activity;

import app.core.ClickDispatcher;
import org.greenrobot.eventbus.EventBus;
import app.icons.IconUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.widget.custom.WeatherWidgetProvider;
import com.welrovan.ioslauncher.widget.custom.Weather_2_2_WidgetProvider;
import com.launcheriphone.ioslauncher.R;

public final class WeatherSettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_temp;
    private TextView tv_refresh;
    /**
     * Values read at the last onResume; onStop compares the stored preferences against them.
     */
    private int currentUnit;
    private int refreshTime;

    // Entry point for the back button's click dispatcher.
    public static void onActionBackClick(WeatherSettingActivity weatherSettingActivity, View view) {
        goBackPressed(weatherSettingActivity, view);
    }

    private final void initView() {
        // Both labels are found before setUnit and setRefresh below, which dereference them.
        tv_temp = (TextView) findViewById(R.id.tv_temp);
        tv_refresh = (TextView) findViewById(R.id.tv_refresh);
        findViewById(R.id.action_back).setOnClickListener(new ClickDispatcher(this, 12));
        setUnit(IconUtils.getWeatherUnit(this));
        setRefresh(IconUtils.getWeatherRefreshInterval(this));
        ((TextView) findViewById(R.id.action_bar_label)).setText(R.string.weather);
    }

    private static final void goBackPressed(WeatherSettingActivity weatherSettingActivity, View view) {
        weatherSettingActivity.onBackPressed();
    }

    private final void sendBroadcast() {
        // Explicit intents name each provider class, so both receive the unit-update action.
        sendBroadcast(new Intent(this, WeatherWidgetProvider.class).setAction("com.weather.ACTION_UPDATE_WEATHER_WIDGET_UNIT"));
        sendBroadcast(new Intent(this, Weather_2_2_WidgetProvider.class).setAction("com.weather.ACTION_UPDATE_WEATHER_WIDGET_UNIT"));
    }

    private final void setRefresh(int time) {
        // Only 60, 120 and 180 have a label; any other value leaves the previous text in place.
        if (time == 60) {
            TextView temp = tv_refresh;
            Intrinsics.checkNotNull(temp);
            temp.setText(R.string._60_minutes);
        } else if (time == 120) {
            TextView temp2 = tv_refresh;
            Intrinsics.checkNotNull(temp2);
            temp2.setText(R.string._120_minutes);
        } else if (time == 180) {
            TextView temp3 = tv_refresh;
            Intrinsics.checkNotNull(temp3);
            temp3.setText(R.string._180_minutes);
        }
    }

    private final void setUnit(int unit) {
        // 0 shows the C label and 1 the F label; other values leave the text unchanged.
        if (unit == 0) {
            TextView temp = tv_temp;
            Intrinsics.checkNotNull(temp);
            temp.setText("\u2070C");
        } else if (unit == 1) {
            TextView temp2 = tv_temp;
            Intrinsics.checkNotNull(temp2);
            temp2.setText("\u2070F");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wather_setting);
        // initView runs after setContentView because it looks up views in that layout.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so onStop only reacts to changes made since this screen last
        // came to the front.
        currentUnit = IconUtils.getWeatherUnit(this);
        refreshTime = IconUtils.getWeatherRefreshInterval(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Either value differing sends both the reload event and the broadcasts; leaving with
        // nothing changed sends neither.
        if (currentUnit != IconUtils.getWeatherUnit(this) || refreshTime != IconUtils.getWeatherRefreshInterval(this)) {
            EventBus.getDefault().post("RELOAD_EVENT_WEATHER");
            sendBroadcast();
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        if (id == R.id.rll_refresh) {
            // Steps the interval by 60 and wraps past 180: 60, 120, 180, then back to 60; a stored
            // 200 also becomes 60.
            int unit = IconUtils.getWeatherRefreshInterval(this) + 60;
            if (unit > 180) {
                unit = 60;
            }
            // Mode 0 is MODE_PRIVATE; apply updates memory at once and writes to disk later, so
            // the label update does not wait on I/O.
            SharedPreferences.Editor edit = getSharedPreferences("widget", 0).edit();
            edit.putInt("WEATHER_REFRESH_1", unit);
            edit.apply();
            setRefresh(unit);
        } else if (id == R.id.rll_unit) {
            // Toggles 0 and 1; any stored value other than 0 becomes 0.
            int unit2 = IconUtils.getWeatherUnit(this) == 0 ? 1 : 0;
            SharedPreferences.Editor edit2 = getSharedPreferences("widget", 0).edit();
            edit2.putInt("WEATHER_UNIT", unit2);
            edit2.apply();
            setUnit(unit2);
        }
    }

    // Failures while restoring state are ignored.
    @Override
    public void onRestoreInstanceState(Bundle state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Any Throwable from restoring is swallowed, so a bad saved state leaves the screen as
        // initView built it instead of crashing.
        try {
            super.onRestoreInstanceState(state);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle state, PersistableBundle pstate) {
        try {
            super.onRestoreInstanceState(state, pstate);
        } catch (Throwable th) {
        }
    }
}
