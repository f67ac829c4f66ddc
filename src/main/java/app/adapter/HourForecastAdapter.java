/*
 * Binds a list of HourlyModel entries to hourly forecast rows, each with a time label, a
 * temperature and a Lottie weather icon. onCreateViewHolder inflates item_hour_forecast into an
 * HourForecastViewHolder, and onBindViewHolder fills it from the model at that position. The first
 * position is shown as a bold "now" entry. Later positions show the hour taken from the model's
 * dateTime.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.widget.weather.UnitUtils;
import com.welrovan.ioslauncher.widget.weather.WeatherUtils;
import com.welrovan.ioslauncher.widget.weather.model.HourlyModel;
import com.launcheriphone.ioslauncher.R;

import java.util.ArrayList;

public final class HourForecastAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements are cast to HourlyModel on bind; a non-HourlyModel element throws
     * ClassCastException there.
     */
    public final ArrayList models;

    public HourForecastAdapter(ArrayList models) {
        Intrinsics.checkNotNullParameter(models, "mContactModelList");
        this.models = models;
    }

    @Override
    public final int getItemCount() {
        return this.models.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HourForecastViewHolder holder = (HourForecastViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "contactHolder");

        Object item = this.models.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");

        HourlyModel models = (HourlyModel) item;

        LottieAnimationView iconView = holder.iconView;
        TextView temperatureText = holder.temperatureText;
        TextView timeText = holder.timeText;

        // Both branches set the typeface explicitly because holders are recycled, so a bold style
        // from row 0 would otherwise carry over to a later row.
        if (i == 0) {
            temperatureText.setTypeface(null, Typeface.BOLD);
            timeText.setTypeface(null, Typeface.BOLD);
            timeText.setText(R.string.now);
        } else {
            temperatureText.setTypeface(null, Typeface.NORMAL);
            timeText.setTypeface(null, Typeface.NORMAL);
            String dateTime = models.dateTime;
            // When dateTime is null the time label is left as it was, which on a recycled holder
            // is the text from its previous binding.
            if (dateTime != null) {
                timeText.setText(String.valueOf(WeatherUtils.getHour(dateTime)));
            }
        }

        Context context = temperatureText.getContext();
        // The temperature is narrowed to int before unit conversion, so a fractional value such as
        // 21.7 is passed as 21.
        temperatureText.setText(String.valueOf(UnitUtils.getTemperature(context, (int) models.temperature)));

        // Any exception from resolving or loading the icon animation is swallowed, so the row
        // still shows its time and temperature.
        try {
            iconView.setAnimation(WeatherUtils.INSTANCE.getWeatherIcon(models.weatherIcon));
            iconView.setRepeatCount(-1);
            iconView.playAnimation();
        } catch (Exception unused) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = from.inflate(R.layout.item_hour_forecast, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new HourForecastViewHolder(inflate);
    }
}
