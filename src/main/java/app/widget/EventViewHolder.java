package app.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcheriphone.ioslauncher.R;

/** A row of the calendar card: the event's colour bar, title and time. */
public final class EventViewHolder extends RecyclerView.ViewHolder {
    public final View colorView;
    public final TextView title;
    public final TextView time;

    public EventViewHolder(View view) {
        super(view);
        colorView = view.findViewById(R.id.event_color);
        title = view.findViewById(R.id.event_title);
        time = view.findViewById(R.id.event_time);
    }
}
