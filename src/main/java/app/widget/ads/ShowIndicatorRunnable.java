/*
 * Swaps the pager indicator's page markers for the search spotlight. run hides every non-null
 * marker, makes the spotlight visible and fades its alpha to 1 over 668 ms. Any exception is
 * caught and dropped, so a failure partway keeps whatever visibility changes were already made.
 */
package app.widget.ads;

import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.widget.PageIndicatorMarker;
import com.welrovan.ioslauncher.widget.PagerIndicator;

import java.util.Iterator;

public final class ShowIndicatorRunnable implements Runnable {
    public final PagerIndicator indicator;

    public ShowIndicatorRunnable(PagerIndicator pagerIndicator) {
        this.indicator = pagerIndicator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PagerIndicator pagerIndicator = this.indicator;
        try {
            Iterator it = pagerIndicator.markers.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (it.hasNext()) {
                PageIndicatorMarker pageIndicatorMarker = (PageIndicatorMarker) it.next();
                if (pageIndicatorMarker != null) {
                    // 8 is GONE, so the hidden markers also take no layout space.
                    pageIndicatorMarker.setVisibility(8);
                }
            }
            View view = pagerIndicator.searchSpotlight;
            if (view != null) {
                // 0 is VISIBLE. The view is shown before the fade, so the animation is seen from
                // its current alpha up to full opacity.
                view.setVisibility(0);
                View view2 = pagerIndicator.searchSpotlight;
                if (view2 != null) {
                    ViewPropertyAnimator animate = view2.animate();
                    if (animate != null) {
                        ViewPropertyAnimator alpha = animate.alpha(1.0f);
                        if (alpha != null) {
                            ViewPropertyAnimator duration = alpha.setDuration(668);
                            if (duration != null) {
                                duration.start();
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.getMessage();
        }
    }
}
