package app.icons;

import app.core.DispatchRunnable;

import app.ads.AdManager;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.google.android.gms.internal.consent_sdk.j0_2;
import com.welrovan.ioslauncher.activity.HomeActivity;
import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog;
import com.welrovan.ioslauncher.widget.more.SearchAdsWidget;
import com.launcheriphone.ioslauncher.R;

import app.search.SearchState;
import app.animation.AnimationEndListener;
import app.spring.SpringDragAnimation;
import app.spring.SpringForce;

/**
 * Turns a downward vertical swipe on the home screen into the search screen. Scrolling drags it
 * in, and a fling decides whether it opens or closes.
 */
public final class SearchGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final HomeActivity homeActivity;
    public final GestureDetector gestureDetector;
    public final int requiredPointers;
    public final boolean enabled;
    public int fadeDistance;
    public int slideHeight;
    public final float dragDivisor;
    public boolean dragStarted;
    public float translationOffset;
    public boolean isIdle;
    public SpringDragAnimation springAnimation;
    public float scrollOffset;
    public final int touchSlop;
    public final int minFlingVelocity;

    public SearchGestureListener(Activity activity) {
        j0_2.n(activity, "activity");
        homeActivity = (HomeActivity) activity;
        gestureDetector = new GestureDetector(activity, this);
        requiredPointers = 2;
        enabled = true;
        IconUtils.dpToPx(150.0f);
        IconUtils.dpToPx(150.0f);
        IconUtils.dpToPx(150.0f);
        isIdle = true;
        dragDivisor = 8.0f;

        // Slop and fling velocity come from ViewConfiguration already scaled to screen density, so
        // thresholds match the platform's own gestures.
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public final void animateSearchClose(float dragDistance) {
        HomeActivity activity = homeActivity;
        activity.searchView.hideKeyboard();

        // Duration scales with drag length and never drops below 289 ms. A 100 px drag with a 1000
        // px slideHeight gives 368 ms.
        int duration = (int) Math.max(289.0, (int) (dragDistance / slideHeight * 3689.0f));
        AnimatorSet animatorSet = new AnimatorSet();
        // Slides the content up to an eighth of slideHeight while both layers fade out together.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(activity.searchView.getTranView(), View.TRANSLATION_Y, -slideHeight / dragDivisor),
                ObjectAnimator.ofFloat(activity.blurScreenLayout, View.ALPHA, 0.0f),
                ObjectAnimator.ofFloat(activity.searchView, View.ALPHA, 0.0f)
        );
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimationEndListener(this, 5));
        animatorSet.start();
        activity.resumeClock(true);
        isIdle = false;
    }

    public final boolean tryOpenSearch() {
        HomeActivity activity = homeActivity;
        // Opens only from a fully closed search with its layout ready. A swipe over an open
        // folder, a popup or the bottom widget never pulls search in.
        if (activity.searchView.state == SearchState.CLOSED &&
                activity.canShowSearchView() &&
                !activity.isWidgetBottomVisible() &&
                !activity.isShowFolderPopup() &&
                !activity.isShowMorePopup() &&
                activity.searchView.getInitedLayout()) {

            activity.searchView.setVisibility(View.VISIBLE);
            // Alpha is zeroed in the same pass as the visibility change, so the first drag frame
            // starts fully transparent.
            activity.searchView.setAlpha(0.0f);
            activity.searchView.state = SearchState.OPENING;
            activity.searchView.hideContactsIfNotAllowed();
            boolean isMidRam = IconUtils.isMidRamDevice(activity.searchView.getContext());
            long duration = isMidRam ? 370L : 330L;
            SearchFullScreenDialog searchView = activity.searchView;
            Context context = searchView.getContext();
            j0_2.m(context, "getContext(...)");
            boolean isLowRam = IconUtils.isLowRamDevice(context);
            // Ad refresh is skipped on low-RAM devices and while loading. It waits the open
            // duration (370 ms on mid-RAM devices, else 330 ms), and pending callbacks are cleared
            // first so repeated opens keep one refresh queued.
            if (!isLowRam && searchView.searchAdsWidget != null && !searchView.searchAdsWidget.loading) {
                SearchAdsWidget searchAdsWidget = searchView.searchAdsWidget;
                if (!searchAdsWidget.canReload() && AdManager.adsEnabled) {
                    searchAdsWidget.handler.removeCallbacksAndMessages(null);
                    searchAdsWidget.handler.postDelayed(new DispatchRunnable(searchAdsWidget, 24), duration);
                }
            }

            if (searchView.isNewLayout()) {
                View scroll = searchView.findViewById(R.id.scrollContent);
                // Reopening always starts scrolled to the top.
                if (scroll != null) scroll.scrollTo(0, 0);
            }

            activity.createSearchBlurBackground();
            activity.resumeClockWidget(false);
            return true;
        }
        return false;
    }

    public final void animateSearchOpen(float dragDistance, float velocity) {
        // Same duration rule as closing: at least 289 ms, longer for longer drags.
        int duration = (int) Math.max(289.0, (int) (dragDistance / slideHeight * 3689.0f));
        AnimatorSet animatorSet = new AnimatorSet();
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f);
        HomeActivity activity = homeActivity;
        animatorSet.playTogether(
                ObjectAnimator.ofPropertyValuesHolder(activity.searchView, alpha),
                ObjectAnimator.ofFloat(activity.blurScreenLayout, "alpha", 1.0f)
        );
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(duration);
        animatorSet.addListener(new androidx.appcompat.widget.d_2(this, 9));
        animatorSet.start();

        // The spring targets 0 with damping ratio 1 and starts at the fling velocity, so the
        // motion carries on at the finger's speed.
        SpringForce spring = new SpringForce(0);
        spring.setDampingRatio(1.0f);
        spring.setStiffness(200.0f);
        springAnimation = new SpringDragAnimation(activity.searchView);
        springAnimation.spring = spring;
        springAnimation.startVelocity = velocity;
        springAnimation.start();
        isIdle = false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        j0_2.n(motionEvent, "motionEvent");
        return super.onDoubleTap(motionEvent);
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        j0_2.n(motionEvent, "motionEvent");
        // Returning true claims every event of a double-tap sequence.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        j0_2.n(motionEvent2, "motionEvent2");
        HomeActivity activity = homeActivity;
        // Only a fling during OPENING is handled. The first event may be null, and then the fling
        // is ignored.
        if (activity.searchView.state == SearchState.OPENING && motionEvent != null) {
            float deltaY = motionEvent2.getY() - motionEvent.getY();
            // A downward fling past slop and fast enough opens search; any other fling during
            // OPENING closes it. scrollOffset is negative for downward drags, hence abs.
            if (Math.abs(scrollOffset) > touchSlop && Math.abs(velocityY) > minFlingVelocity && deltaY > 0.0f) {
                animateSearchOpen(scrollOffset, velocityY);
                return true;
            }

            if (activity.searchView.state == SearchState.OPENING) {
                animateSearchClose(scrollOffset);
            }
        }
        return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        j0_2.n(motionEvent2, "e2");
        HomeActivity activity = homeActivity;
        boolean canScroll =
                !activity.isLibraryVisible() &&
                        !activity.isDraging() &&
                        !activity.isOnEditScreen &&
                        !activity.isWidgetVisible() &&
                        !activity.isOpenOverviewPanel();

        if (canScroll) {
            if (dragStarted) {
                // distanceY is previous minus current position, so dragging down adds negative
                // amounts to both offsets.
                float scroll = scrollOffset;
                scroll += distanceY;
                scrollOffset = scroll;
                float translation = translationOffset;
                translation += distanceY;
                translationOffset = translation;

                // The interpolators get a fixed input, so both factors are constants. 0.39^0.36 ≈
                // 0.71 leaves alpha ≈ 0.29 × |scroll/fadeDistance|, capped at 1. 0.39^0.5 ≈ 0.62
                // scales translation by ≈ 0.38.
                float alpha = (float) Math.min(1.0, Math.abs(scroll / fadeDistance) * (1.0f - Math.min(new AccelerateInterpolator(0.18f).getInterpolation(0.39f), 0.9)));
                float anim = (float) ((1.0f - Math.min(new AccelerateInterpolator(0.25f).getInterpolation(0.39f), 0.9)) * translation);
                if (activity.searchView.state == SearchState.OPENING) {
                    activity.searchView.setAlpha(alpha);
                    // Negated because translation goes negative while dragging down, so the view
                    // follows the finger downward.
                    activity.searchView.setTranslationY(-anim);
                    activity.blurScreenLayout.setDim(alpha);
                    return true;
                }
            } else if (Math.abs(distanceX) <= Math.abs(distanceY) &&
                    Math.abs(distanceX) < touchSlop &&
                    Math.abs(distanceY) > touchSlop &&
                    distanceY < 0.0f) {

                // Set even when search cannot open. Later scrolls then add to the offsets but move
                // the view only in OPENING.
                dragStarted = true;
                if (tryOpenSearch()) return true;
            }
        }
        return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        j0_2.n(motionEvent, "motionEvent");
        return super.onSingleTapConfirmed(motionEvent);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        j0_2.n(motionEvent, "motionEvent");
        return super.onSingleTapUp(motionEvent);
    }
}
