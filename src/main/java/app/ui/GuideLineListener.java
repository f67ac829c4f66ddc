/*
 * Reacts to page changes of the guide pager. It relabels the skip and next buttons and swaps which
 * one shows, shows the rlt_native view only on page 2, and moves the dots indicator. On page 2 the
 * indicator is aligned to the parent start with a _20sdp margin and the skip button replaces next;
 * on other pages the indicator is centred and next is shown. The same LayoutParams object is
 * edited in place on every call, reassigned, and the selected index is stored in currentPage.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.welrovan.ioslauncher.view.SplashGuideLineView;
import com.launcheriphone.ioslauncher.R;

import androidx.viewpager2.widget.ViewPager2;

public final class GuideLineListener extends ViewPager2.OnPageChangeCallback {
    public final SplashGuideLineView guideLine;
    public final RelativeLayout.LayoutParams params;

    public GuideLineListener(final SplashGuideLineView guideLineView, final RelativeLayout.LayoutParams layoutParams) {
        guideLine = guideLineView;
        params = layoutParams;
    }

    @Override
    public final void onPageSelected(int i) {
        // Only index 3 gets the continue label; pages 0, 1 and 2 all read next.
        int textRes = i == 3 ? R.string.txt_continue : R.string.next;
        guideLine.skipButton.setText(textRes);
        guideLine.nextButton.setText(textRes);
        View rltNative = guideLine.findViewById(R.id.rlt_native);
        // Guards against layouts where rlt_native is not present.
        if (rltNative != null) {
            rltNative.setVisibility(i == 2 ? View.VISIBLE : View.GONE);
        }
        final boolean isMediumPage = i == 2;
        if (!isMediumPage) {
            // The opposite rule is removed before the new one is added. Otherwise both rules would
            // stay set on the shared params across page switches.
            this.params.setMarginStart(0);
            this.params.removeRule(RelativeLayout.ALIGN_PARENT_START);
            this.params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            guideLine.skipButton.setVisibility(View.GONE);
            guideLine.nextButton.setVisibility(View.VISIBLE);
        } else {
            this.params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            this.params.addRule(RelativeLayout.ALIGN_PARENT_START);
            this.params.setMarginStart(guideLine.getResources().getDimensionPixelSize(R.dimen._20sdp));
            guideLine.nextButton.setVisibility(View.GONE);
            guideLine.skipButton.setVisibility(View.VISIBLE);
        }
        // Reassigning the params is what applies the in-place edits and requests a new layout.
        guideLine.dotsIndicator.setLayoutParams(this.params);
        guideLine.currentPage = i;
    }
}
