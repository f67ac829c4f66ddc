/*
 * Runs a one-time layout adjustment just before drawing, based on the views' global visible
 * rectangles, with the branch chosen by kind. Kind 0 clears a TextView's text when it overlaps the
 * related view. Any other kind moves a ProductItemView's description and price texts upward so
 * they stay inside the item. Each branch unregisters the listener first so it runs once, then
 * returns false, which cancels the current draw pass so the next pass shows the change.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.welrovan.ioslauncher.view.PremiumView;
import com.launcheriphone.ioslauncher.R;

public final class PreDrawAdjuster implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final View targetView;
    public final View relatedView;

    public PreDrawAdjuster(View targetView, View relatedView, int kind) {
        this.kind = kind;
        this.targetView = targetView;
        this.relatedView = relatedView;
    }

    @Override
    public final boolean onPreDraw() {
        int kind = this.kind;
        View view = this.relatedView;
        View target = this.targetView;
        switch (kind) {
            case 0:
                // Clear the text when it overlaps the related view.
                TextView textView = (TextView) target;
                textView.getViewTreeObserver().removeOnPreDrawListener(this);
                Rect textRect = new Rect();
                Rect otherRect = new Rect();
                textView.getGlobalVisibleRect(textRect);
                view.getGlobalVisibleRect(otherRect);
                // An empty visible rectangle has zero width, so the text is cleared only when both
                // views are actually on screen and intersect.
                if (textRect.width() > 0 && otherRect.width() > 0 && Rect.intersects(textRect, otherRect)) {
                    textView.setText("");
                }
                return false;
            default:
                // Shift the description and price up so they stay inside the item.
                ProductItemView productItemView = (ProductItemView) target;
                productItemView.getViewTreeObserver().removeOnPreDrawListener(this);
                Rect itemRect = new Rect();
                Rect desRect = new Rect();
                Rect priceRect = new Rect();
                productItemView.getPriceText().getGlobalVisibleRect(priceRect);
                productItemView.getDesText().getGlobalVisibleRect(desRect);
                productItemView.getGlobalVisibleRect(itemRect);
                // Skips the adjustment when any of the three views has no visible area.
                if (itemRect.height() > 0 && desRect.height() > 0 && priceRect.height() > 0) {
                    int overflow = desRect.bottom - itemRect.bottom;
                    View contentView = (PremiumView.InappContentView) view;
                    // desOffset is how far the description bottom extends past the item bottom,
                    // plus a 3sdp margin. For example, description bottom 520, item bottom 510 and
                    // a 6px margin give 16, so the description moves up 16px.
                    int desOffset = overflow + contentView.getResources().getDimensionPixelOffset(R.dimen._3sdp);
                    float shift;
                    if (desOffset > 0) {
                        shift = (float) desOffset;
                        productItemView.getDesText().setTranslationY(-shift);
                    } else {
                        shift = 0.0f;
                    }
                    // The overlap is measured from rectangles read before any translation, so the
                    // price shift also covers the description's upward move. For example, price
                    // bottom 480 and description top 470 add 10, giving shift 26.
                    int overlap = priceRect.bottom - desRect.top;
                    if (overlap > 0) {
                        shift += (float) overlap;
                    }
                    if (shift > 0.0f) {
                        // The upward move is capped at the price's distance from the item top
                        // minus a 5sdp margin. With price top 440, item top 400 and a 10px margin,
                        // the cap is 30, so a shift of 26 is applied unchanged.
                        productItemView.getPriceText().setTranslationY(-((float) Math.min((priceRect.top - itemRect.top) - contentView.getResources().getDimensionPixelOffset(R.dimen._5sdp), (int) shift)));
                    }
                }
                return false;
        }
    }
}
