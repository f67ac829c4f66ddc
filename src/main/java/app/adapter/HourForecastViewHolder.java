/*
 * Holds the time label, temperature label and Lottie icon for one hourly forecast row. Each view
 * is looked up once at construction and cast to its expected type.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;
import com.launcheriphone.ioslauncher.R;

public final class HourForecastViewHolder extends RecyclerView.ViewHolder {
    public final TextView timeText;
    public final TextView temperatureText;
    public final LottieAnimationView iconView;

    /**
     * Each lookup throws at once if the id is missing from the layout, and each cast throws
     * ClassCastException if the view has a different type.
     */
    public HourForecastViewHolder(View view) {
        super(view);
        View timeView = view.findViewById(R.id.time);
        Intrinsics.checkNotNullExpressionValue(timeView, "findViewById(...)");
        this.timeText = (TextView) timeView;
        View temperatureView = view.findViewById(R.id.temperature);
        Intrinsics.checkNotNullExpressionValue(temperatureView, "findViewById(...)");
        this.temperatureText = (TextView) temperatureView;
        View imageView = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
        this.iconView = (LottieAnimationView) imageView;
    }
}
