/*
 * On each animation frame, sets the search background's width to the padding plus the absolute
 * animated value cut to an int, then requests layout. The animator must produce Float values; e.g.
 * padding 40 and -120.5 give 160.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.welrovan.ioslauncher.view.SearchAnimView;

public final class SearchWidthUpdater implements ValueAnimator.AnimatorUpdateListener {
	public final SearchAnimView view;
	public final int padding;

	public SearchWidthUpdater(final SearchAnimView v, final int pickerSearchPadding) {
		view = v;
		padding = pickerSearchPadding;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator mRemaining) {
		view.searchBackground.getLayoutParams().width = (int) (padding + (Math
				.abs(((Float) mRemaining.getAnimatedValue())
						.floatValue())));
		view.searchBackground.requestLayout();
	}
}
