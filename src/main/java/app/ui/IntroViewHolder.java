/*
 * Holds the detail text and intro image of one inflated guide page, looked up once by id so that
 * binding does not search the view tree again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcheriphone.ioslauncher.R;

public final class IntroViewHolder extends RecyclerView.ViewHolder {
    public final ImageView introImage;
    public final TextView detailText;

    public IntroViewHolder(final View view) {
        super(view);
        this.detailText = view.findViewById(R.id.tv_detail);
        this.introImage = view.findViewById(R.id.imv_intro);
    }
}
