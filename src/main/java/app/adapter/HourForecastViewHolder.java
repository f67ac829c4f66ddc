package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.consent_sdk.j0_2;
import com.launcheriphone.ioslauncher.R;

/**
 * Holds the time, temperature and animated icon views of one hourly forecast row, looked up once
 * here so binding does not search the layout again.
 */
public final class HourForecastViewHolder extends RecyclerView.ViewHolder {
    public final TextView timeText;
    public final TextView temperatureText;
    public final LottieAnimationView iconView;

    public HourForecastViewHolder(View view) {
        super(view);
        View timeView = view.findViewById(R.id.time);
        j0_2.m(timeView, "findViewById(...)");
        this.timeText = (TextView) timeView;
        View temperatureView = view.findViewById(R.id.temperature);
        j0_2.m(temperatureView, "findViewById(...)");
        this.temperatureText = (TextView) temperatureView;
        View imageView = view.findViewById(R.id.image);
        j0_2.m(imageView, "findViewById(...)");
        this.iconView = (LottieAnimationView) imageView;
    }
}
