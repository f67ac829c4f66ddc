package app.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.welrovan.ioslauncher.widget.more.AdsWidget;

/**
 * Puts the inflated loading layout in the ads card, unless an ad was bound meanwhile.
 */
public final class InflateCallback implements AsyncLayoutInflater.OnInflateFinishedListener {
    public final AdsWidget widget;

    public InflateCallback(AdsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onInflateFinished(View view, int resid, ViewGroup parent) {
        if (widget.getChildCount() == 0) {
            widget.addView(view);
        }
    }
}
