/*
 * On each animation frame, sets the search background's width to totalWidth minus the part of
 * cancelWidth that the animated value has not yet covered. It stores that width minus two search
 * icon sizes in backgroundWidth.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.welrovan.ioslauncher.view.SearchAnimView;
import com.launcheriphone.ioslauncher.R;

public final class SearchTotalWidthUpdater implements ValueAnimator.AnimatorUpdateListener {
	public final SearchAnimView view;
	public final int totalWidth;

	public SearchTotalWidthUpdater(final SearchAnimView v, final int pickerTotalWidth) {
		view = v;
		totalWidth = pickerTotalWidth;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator mRemaining) {
		// Example: totalWidth 1000, cancelWidth 200 and a value of -50 give a width of 850; with a
		// 40 px icon, backgroundWidth becomes 770.
		view.backgroundWidth = (view.searchBackground.getLayoutParams().width = (int) (totalWidth -
				(view.cancelWidth - Math.abs(((Float) mRemaining.getAnimatedValue()).floatValue()))))
				- view.getResources().getDimensionPixelSize(R.dimen.library_img_search_size) * 2;
		view.searchBackground.requestLayout();
	}
}
