/*
 * Caches the four views of one forecast row and keeps its adapter. Binding can then read the
 * shared dayFormat and range bounds through the holder.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.widget.weather.RangeSeekBar;
import com.launcheriphone.ioslauncher.R;

public final class DailyForecastHolder extends RecyclerView.ViewHolder {
    /**
     * Used by binding to reach dayFormat, rangeMin and rangeMax.
     */
    public final DailyForecastAdapter adapter;
    public final TextView week;
    public final TextView cloudsPercent;
    public final LottieAnimationView icon;
    public final RangeSeekBar minMax;

    public DailyForecastHolder(DailyForecastAdapter dailyForecastAdapter, View view) {
        super(view);
        this.adapter = dailyForecastAdapter;

        // Each of the four views is required, and a layout missing any of them throws here when
        // the holder is created.
        View findViewById = view.findViewById(R.id.daily_week);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.week = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.daily_clouds_percent);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.cloudsPercent = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.daily_image);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.icon = (LottieAnimationView) findViewById3;
        View fvById = view.findViewById(R.id.daily_min_max);
        Intrinsics.checkNotNullExpressionValue(fvById, "findViewById(...)");
        // The min-max bar receives the day's two values together with the adapter's shared range.
        this.minMax = (RangeSeekBar) fvById;
    }
}
