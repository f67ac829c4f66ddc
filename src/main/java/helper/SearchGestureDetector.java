/*
 * Turns vertical gestures on the home screen into opening and closing the launcher's search
 * screen. It is the listener of its own GestureDetector. onScroll decides once that a drag is a
 * downward swipe and calls canOpen, which shows the search view at zero alpha in the OPENING
 * state; later scrolls then fade and shift the view with the finger. onFling finishes the gesture:
 * a fast downward fling calls openSearch and any other fling closes the search. Both animations
 * set mListening to false while they run, set it back to true when they end, and store the final
 * SearchState on the search view.
 */
package helper;

import app.core.DispatchRunnable;

import app.ads.AdManager;
import app.icons.IconUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.activity.HomeActivity;
import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog;
import com.welrovan.ioslauncher.widget.more.SearchAdsWidget;
import com.launcheriphone.ioslauncher.R;

import app.search.SearchState;
import app.spring.SpringDragAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public final class SearchGestureDetector extends GestureDetector.SimpleOnGestureListener {

    public final HomeActivity mLauncher;
    /**
     * Built with this object as its listener, so events fed to it come back to the overrides
     * below.
     */
    public final GestureDetector mGestureDetector;
    public final int requiredPointers;
    public final boolean enabled;
    /**
     * All three start at IconUtils.dpToPx(150). mScreenHeight sets the animation lengths and the
     * close offset, and mOpenHeight is the drag length at which the scroll alpha would reach about
     * 0.29.
     */
    public int mOpenHeight;
    public int mScreenHeight;
    public final int mHeightDivisor;
    /**
     * Set once a scroll is judged a downward swipe; after that, scrolls drive the fade instead of
     * being tested again.
     */
    public boolean mDecided;
    /**
     * Sum of distanceY since canOpen reset it to zero; it sets the vertical shift of the search
     * view.
     */
    public float translationOffset;
    public boolean mListening;
    public int mThreshold;
    public float mEnd;
    public boolean dragging;
    public int mCurrentPage;
    public SpringDragAnimation springAnimation;
    /**
     * Running sum of distanceY over the scrolls seen after the decision. Its magnitude is the drag
     * length that onFling passes to openSearch or closeSearch.
     */
    public float mCurrent;
    /**
     * Platform thresholds scaled for screen density, used to tell a deliberate swipe or fling from
     * small finger jitter.
     */
    public final int touchSlop;
    public final int minFlingVelocity;

    public SearchGestureDetector(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The activity must be a HomeActivity; for any other activity this cast throws.
        mLauncher = (HomeActivity) activity;
        mGestureDetector = new GestureDetector(activity, this);
        requiredPointers = 2;
        enabled = true;
        mOpenHeight = IconUtils.dpToPx(150.0f);
        mScreenHeight = IconUtils.dpToPx(150.0f);
        mThreshold = IconUtils.dpToPx(150.0f);
        mListening = true;
        mHeightDivisor = 8;

        ViewConfiguration configuration = ViewConfiguration.get(activity);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /**
     * dragDistance only sets the duration. The view stays visible and keeps its state until the
     * fade ends.
     */
    public final void closeSearch(float dragDistance) {
        HomeActivity activity = mLauncher;
        activity.searchView.hideKeyboard();

        // Duration scales with drag length and never drops below 289 ms. A 100 px drag with a 1000
        // px mScreenHeight gives 368 ms.
        int duration = (int) Math.max(289.0, (int) (dragDistance / mScreenHeight * 3689.0f));
        AnimatorSet animatorSet = new AnimatorSet();
        // Slides the content up to an eighth of mScreenHeight while both layers fade out together.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(activity.searchView.getTranView(), View.TRANSLATION_Y, -mScreenHeight / mHeightDivisor),
                ObjectAnimator.ofFloat(activity.blurScreenLayout, View.ALPHA, 0.0f),
                ObjectAnimator.ofFloat(activity.searchView, View.ALPHA, 0.0f)
        );
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Closed: the search and its blur leave the screen, and the next swipe can open it.
                activity.searchView.setVisibility(View.GONE);
                activity.blurScreenLayout.setVisibility(View.GONE);
                activity.searchView.state = SearchState.CLOSED;
                mListening = true;
            }
        });
        animatorSet.start();
        // Called right away, while the fade is still running.
        activity.resumeClock(true);
        // Cleared after start(), so it stays false until onAnimationEnd sets it back.
        mListening = false;
    }

    /**
     * Returns true and prepares the view only when the search is CLOSED, the activity allows
     * search, no bottom widget, folder popup or more popup is showing, and the search layout is
     * ready. Otherwise it changes nothing and returns false.
     */
    public final boolean canOpen() {
        HomeActivity activity = mLauncher;
        if (activity.searchView.state == SearchState.CLOSED &&
                activity.canShowSearchView() &&
                !activity.isWidgetBottomVisible() &&
                !activity.isShowFolderPopup() &&
                !activity.isShowMorePopup() &&
                activity.searchView.getInitedLayout()) {

            // The view is visible but transparent, so the following onScroll calls can fade it in.
            activity.searchView.setVisibility(View.VISIBLE);
            activity.searchView.setAlpha(0.0f);
            activity.searchView.state = SearchState.OPENING;
            translationOffset = 0;
            activity.searchView.hideContactsIfNotAllowed();
            boolean isMidRam = IconUtils.isMidRamDevice(activity.searchView.getContext());
            // Delay for the ad widget runnable below: 370 ms when isMidRamDevice is true,
            // otherwise 330 ms.
            long duration = isMidRam ? 370L : 330L;
            SearchFullScreenDialog searchView = activity.searchView;
            Context context = searchView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            boolean isLowRam = IconUtils.isLowRamDevice(context);
            // Low-RAM devices skip the ad step, and so do widgets that are absent or still
            // loading.
            if (!isLowRam && searchView.searchAdsWidget != null && !searchView.searchAdsWidget.getLoading()) {
                SearchAdsWidget searchAdsWidget = searchView.searchAdsWidget;
                if (!searchAdsWidget.canReload() && AdManager.adsEnabled) {
                    // Passing null removes every pending callback and message on that handler, so
                    // repeated opens leave only one delayed runnable.
                    searchAdsWidget.getMHandler().removeCallbacksAndMessages(null);
                    searchAdsWidget.getMHandler().postDelayed(new DispatchRunnable(searchAdsWidget, 24), duration);
                }
            }

            if (searchView.isNewLayout()) {
                // With the new layout the content goes back to the top on each open; a missing
                // view is skipped.
                View scroll = searchView.findViewById(R.id.scrollContent);
                if (scroll != null) scroll.scrollTo(0, 0);
            }

            activity.createSearchBlurBackground();
            // The blur comes to the front, so the search is raised again above it.
            searchView.bringToFront();
            activity.resumeClockWidget(false);
            return true;
        }
        return false;
    }

    /**
     * Completes an open started by canOpen. It uses the same duration rule as closeSearch: a 50 px
     * drag on a 1000 px mScreenHeight gives 184 ms, which is raised to the 289 ms floor.
     */
    public final void openSearch(float dragDistance, float velocity) {
        int duration = (int) Math.max(289.0, (int) (dragDistance / mScreenHeight * 3689.0f));
        AnimatorSet animatorSet = new AnimatorSet();
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f);
        HomeActivity activity = mLauncher;
        animatorSet.playTogether(
                ObjectAnimator.ofPropertyValuesHolder(activity.searchView, alpha),
                ObjectAnimator.ofFloat(activity.blurScreenLayout, "alpha", 1.0f)
        );
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Open: the keyboard comes up for typing.
                activity.searchView.state = SearchState.OPENED;
                activity.searchView.showKeyboardWhenIdle();
                mListening = true;
            }
        });
        animatorSet.start();

        // A damping ratio of 1 is critical damping, so the spring settles at 0 without overshoot;
        // the fling velocity is handed over as startVelocity.
        SpringForce spring = new SpringForce(0);
        spring.setDampingRatio(1.0f);
        spring.setStiffness(200.0f);
        // A new animation is built on each call and replaces the stored one.
        springAnimation = new SpringDragAnimation(activity.searchView);
        springAnimation.spring = spring;
        springAnimation.startVelocity = velocity;
        springAnimation.start();
        mListening = false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        return super.onDoubleTap(motionEvent);
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // Returning true reports every event inside a double tap as handled.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(motionEvent2, "motionEvent2");
        HomeActivity activity = mLauncher;
        // Flings count only while a drag has put the search in OPENING, and motionEvent is checked
        // for null before deltaY is taken.
        if (activity.searchView.state == SearchState.OPENING && motionEvent != null) {
            float deltaY = motionEvent2.getY() - motionEvent.getY();
            // A downward fling past slop and fast enough opens search; any other fling during
            // OPENING closes it. mCurrent is negative for downward drags, hence abs.
            if (Math.abs(mCurrent) > touchSlop && Math.abs(velocityY) > minFlingVelocity && deltaY > 0.0f) {
                // Example: with touchSlop 24, mCurrent −80, velocityY 1500 and deltaY 120, this
                // calls openSearch(80, 1500).
                openSearch(Math.abs(mCurrent), velocityY);
                return true;
            }

            if (activity.searchView.state == SearchState.OPENING) {
                closeSearch(Math.abs(mCurrent));
            }
        }
        return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        HomeActivity activity = mLauncher;
        // Scrolling is ignored while the activity reports the library, a drag, the edit screen, a
        // widget page or the overview panel.
        boolean canScroll =
                !activity.isLibraryVisible() &&
                        !activity.isDraging() &&
                        !activity.isOnEditScreen &&
                        !activity.isWidgetVisible() &&
                        !activity.isOpenOverviewPanel();

        if (canScroll) {
            if (mDecided) {
                // distanceY is the last position minus the current one, so a finger moving down 20
                // px adds −20.
                float scroll = mCurrent;
                scroll += distanceY;
                mCurrent = scroll;
                float translation = translationOffset;
                translation += distanceY;
                translationOffset = translation;

                // The interpolators get a fixed input, so both factors are constants. 0.39^0.36 ≈
                // 0.71 leaves alpha ≈ 0.29 × |scroll/mOpenHeight|, capped at 1. 0.39^0.5 ≈ 0.62
                // scales translation by ≈ 0.38.
                float alpha = (float) Math.min(1.0, Math.abs(scroll / mOpenHeight) * (1.0f - Math.min(new AccelerateInterpolator(0.18f).getInterpolation(0.39f), 0.9)));
                // Worked example: translation −100 gives anim ≈ −38, and the view moves down about
                // 38 px; mOpenHeight 400 with scroll −200 gives alpha ≈ 0.145.
                float anim = (float) ((1.0f - Math.min(new AccelerateInterpolator(0.25f).getInterpolation(0.39f), 0.9)) * translation);
                // In states other than OPENING the sums still grow, but the view is left alone and
                // the call falls through to super.
                if (activity.searchView.state == SearchState.OPENING) {
                    activity.searchView.setAlpha(alpha);
                    activity.searchView.setTranslationY(-anim);
                    activity.blurScreenLayout.setDim(alpha);
                    return true;
                }
            } else if (Math.abs(distanceX) <= Math.abs(distanceY) &&
                    Math.abs(distanceX) < touchSlop &&
                    Math.abs(distanceY) > touchSlop &&
                    distanceY < 0.0f) {

                // Reached only for a mostly vertical step: horizontal movement under touchSlop,
                // vertical movement over it, and negative distanceY (the finger moving down). For
                // example, distanceX 3 and distanceY −30 with slop 24 qualify. mDecided is set
                // even when canOpen then refuses.
                mDecided = true;
                if (canOpen()) return true;
            }
        }
        return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        return super.onSingleTapConfirmed(motionEvent);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        return super.onSingleTapUp(motionEvent);
    }
}
