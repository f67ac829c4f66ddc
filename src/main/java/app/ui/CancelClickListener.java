package app.ui;

import android.view.View;

import com.welrovan.ioslauncher.view.SponsoredView;

/**
 * The sponsored card's close button: the card scales away.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final SponsoredView view;

    public CancelClickListener(SponsoredView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.dismissed = true;
        view.animateVisibility(false);
    }
}
