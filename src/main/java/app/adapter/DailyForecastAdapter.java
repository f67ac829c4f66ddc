/*
 * Lists one row per forecast day, each item a GridPosition whose fields carry the day's data.
 * itemId is formatted as a weekday, cellX and cellY go to the range bar, spanX becomes a
 * percentage and screen selects the weather animation. rangeMin and rangeMax are shared by all
 * rows, so every bar is drawn on the same scale.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import citycache.GridPosition;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.widget.weather.WeatherUtils;
import com.launcheriphone.ioslauncher.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class DailyForecastAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    /**
     * Built once at construction with the default locale. "EEE " gives the short weekday name
     * followed by a space.
     */
    public final SimpleDateFormat dayFormat;
    /**
     * Shared bounds for every row's range bar. Both start at 0 and are not set in this class.
     */
    public int rangeMin;
    public int rangeMax;

    public DailyForecastAdapter(ArrayList arrayList) {

        Intrinsics.checkNotNullParameter(arrayList, "mContactModelList");
        this.items = arrayList;
        dayFormat = new SimpleDateFormat("EEE ", Locale.getDefault());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DailyForecastHolder contactHolder = (DailyForecastHolder) viewHolder;
        Intrinsics.checkNotNullParameter(contactHolder, "contactHolder");
        Object obj = items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        GridPosition dailyForecast = (GridPosition) obj;


        LottieAnimationView icon = contactHolder.icon;
        DailyForecastAdapter adapter = contactHolder.adapter;
        long day = dailyForecast.itemId;
        // The Long is read as epoch milliseconds. 0 gives the weekday of 1 January 1970 in the
        // default time zone, which is "Thu " in UTC with an English locale.
        String formatWeekDayTime = adapter.dayFormat.format(Long.valueOf(day));
        contactHolder.week.setText(formatWeekDayTime);
        contactHolder.minMax.setRange(dailyForecast.cellX, dailyForecast.cellY, adapter.rangeMin, adapter.rangeMax);
        // spanX 40 gives "40%".
        String format = String.format("%s%s", Arrays.copyOf(new Object[]{dailyForecast.spanX, "%"}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        contactHolder.cloudsPercent.setText(format);

        // A failing icon lookup or animation call is swallowed, leaving the icon as it was.
        try {
            icon.setAnimation(WeatherUtils.INSTANCE.getWeatherIcon(dailyForecast.screen));
            // -1 repeats the animation without end.
            icon.setRepeatCount(-1);
            icon.playAnimation();
        } catch (Exception unused) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_daily_forecast, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new DailyForecastHolder(this, view);
    }
}
