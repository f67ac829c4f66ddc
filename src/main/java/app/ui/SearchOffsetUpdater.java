/*
 * On each animation frame, sets the search edit field's width to the animated value cut to an int
 * plus a fixed offset, then requests layout. The animator must produce Float values; e.g. 120.7
 * with offset 30 gives 150.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.welrovan.ioslauncher.view.SearchAnimView;

public final class SearchOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {
	public final SearchAnimView view;
	public final int offset;

	public SearchOffsetUpdater(final SearchAnimView v, final int pickerSearchOffset) {
		view = v;
		offset = pickerSearchOffset;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator mRemaining) {
		final var editView = view.searchEdit;
		editView.getLayoutParams().width = ((Float) mRemaining.getAnimatedValue())
				.intValue() + offset;
		editView.requestLayout();
	}
}
