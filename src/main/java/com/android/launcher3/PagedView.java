/*
 * Lays its children side by side, each as wide as the view, and pages by moving the horizontal
 * scroll, so page p sits at scrollX p times the width. onInterceptTouchEvent decides whether a
 * gesture is a sideways drag. onTouchEvent then moves the scroll with the finger, and on release
 * snapToPage animates to the nearest page or, after a fast fling, to the next or previous one.
 * setCurrentPage and snapToPage both clamp the page, set mCurrentPage at once and call
 * onPageChanged and then the listener only when the page really changed.
 */
package com.android.launcher3;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * A horizontal pager: page i is child i, one screen wide. Pages below 0 or past the last child are
 * empty screens that the subclass may fill with other views.
 */
public class PagedView<T extends View> extends ViewGroup {
    /** Told of the page the pager settles on. */
    public interface OnPagedViewListener {
        void onPageChanged(int page);
    }

    private static final int PAGE_SNAP_DURATION = 300;
    /**
     * In dp per second. The constructor turns it into pixels per second (1500 at density 3) to
     * match computeCurrentVelocity(1000).
     */
    private static final int FLING_VELOCITY_DP = 500;

    protected int mCurrentPage;
    /**
     * Target of the last snapToPage; getNextPage reads it only while that animation runs.
     */
    protected int mNextPage = -1;
    private OnPagedViewListener mPagedViewListener;
    private ValueAnimator mSnapAnimator;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final float mFlingVelocity;
    private float mDownX;
    private float mDownY;
    /**
     * Where the previous drag step ended, so each move scrolls by the finger's distance since
     * then.
     */
    private float mLastX;
    private boolean mIsBeingDragged;

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFlingVelocity = FLING_VELOCITY_DP * getResources().getDisplayMetrics().density;
    }

    public void setPagedViewListener(OnPagedViewListener listener) {
        mPagedViewListener = listener;
    }

    /** The first page; the subclass returns -1 when a page stands left of child 0. */
    protected int getMinPage() {
        return 0;
    }

    /** The last page. */
    protected int getMaxPage() {
        return Math.max(0, getChildCount() - 1);
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /** The page being scrolled to, or the current one when no scroll runs. */
    public int getNextPage() {
        return mNextPage != -1 && mSnapAnimator != null && mSnapAnimator.isRunning() ? mNextPage : mCurrentPage;
    }

    /** True while a finger drags the pages sideways. */
    public boolean isPageDragging() {
        return mIsBeingDragged;
    }

    private int validatePage(int page) {
        // Clamps into getMinPage..getMaxPage: with three children and the default minimum, 5
        // becomes 2 and -3 becomes 0.
        return Math.max(getMinPage(), Math.min(page, getMaxPage()));
    }

    /** Jumps to the page without animation. */
    public void setCurrentPage(int page) {
        // Cancelling first keeps a running snap from scrolling away from the page set here. Before
        // the first layout the width is 0, and onLayout scrolls to the page later.
        if (mSnapAnimator != null) {
            mSnapAnimator.cancel();
        }
        int newPage = validatePage(page);
        scrollTo(newPage * getWidth(), 0);
        boolean changed = newPage != mCurrentPage;
        mCurrentPage = newPage;
        if (changed) {
            notifyPageChanged();
        }
    }

    /** Scrolls to the page. */
    public void snapToPage(int page) {
        final int whichPage = validatePage(page);
        if (mSnapAnimator != null) {
            mSnapAnimator.cancel();
        }
        mNextPage = whichPage;
        // Starts from wherever the scroll stands now, so a snap begun mid-drag continues from the
        // finger's spot.
        mSnapAnimator = ValueAnimator.ofInt(getScrollX(), whichPage * getWidth());
        mSnapAnimator.setDuration(PAGE_SNAP_DURATION);
        mSnapAnimator.setInterpolator(new DecelerateInterpolator());
        mSnapAnimator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        mSnapAnimator.start();
        // mCurrentPage and the listeners change when the animation starts, not when it ends.
        boolean changed = whichPage != mCurrentPage;
        mCurrentPage = whichPage;
        if (changed) {
            notifyPageChanged();
        }
    }

    private void notifyPageChanged() {
        onPageChanged(mCurrentPage);
        if (mPagedViewListener != null) {
            mPagedViewListener.onPageChanged(mCurrentPage);
        }
    }

    /** Called when the current page changes, before the listener. */
    protected void onPageChanged(int page) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A page step is the full view width, padding included, so child i stays inside page
            // i's screen.
            int left = i * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
        // A running snap owns the scroll. Otherwise layout puts the scroll back on the current
        // page, which also realigns it after the width changes.
        if (mSnapAnimator == null || !mSnapAnimator.isRunning()) {
            scrollTo(mCurrentPage * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // A touch during a snap catches the pages: the animation stops, and returning true
                // sends the rest of the gesture to onTouchEvent.
                mIsBeingDragged = mSnapAnimator != null && mSnapAnimator.isRunning();
                if (mIsBeingDragged) {
                    mSnapAnimator.cancel();
                }
                acquireVelocityTracker(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                // Only a move wider than the touch slop and more sideways than vertical starts a
                // drag, so vertical gestures stay with the children.
                if (!mIsBeingDragged && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mIsBeingDragged = true;
                    // Restarting from the current x keeps the slop distance from being applied as
                    // a jump.
                    mLastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                acquireVelocityTracker(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Without a drag, onTouchEvent may never see this gesture, so the tracker is freed
                // here.
                if (!mIsBeingDragged) {
                    releaseVelocityTracker();
                }
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        acquireVelocityTracker(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Unlike onInterceptTouchEvent, a drag starts here on horizontal distance alone.
                if (!mIsBeingDragged && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mIsBeingDragged = true;
                    if (mSnapAnimator != null) {
                        mSnapAnimator.cancel();
                    }
                }
                if (mIsBeingDragged) {
                    int width = getWidth();
                    // Past the first and last page the content only follows a third of the finger.
                    float min = getMinPage() * width - width / 3f;
                    // With width 1080 and pages 0 to 2, the scroll stays within -360..2520. A
                    // finger moving left lowers x, so the scroll grows toward later pages.
                    float max = getMaxPage() * width + width / 3f;
                    float x = Math.max(min, Math.min(max, getScrollX() + mLastX - ev.getX()));
                    scrollTo((int) x, 0);
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    int width = Math.max(1, getWidth());
                    // Nearest page by scroll: 1700 over a width of 1080 is 1.57, giving page 2.
                    // The Math.max above keeps a zero width from dividing by zero.
                    int page = Math.round(getScrollX() / (float) width);
                    // A fling overrides position: a leftward (negative) velocity goes one page on
                    // and a rightward one goes back, and snapToPage clamps either to the ends.
                    if (Math.abs(velocity) > mFlingVelocity) {
                        page = velocity < 0 ? mCurrentPage + 1 : mCurrentPage - 1;
                    }
                    snapToPage(page);
                }
                mIsBeingDragged = false;
                releaseVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    // A cancelled drag returns to the page it started from, since dragging never
                    // changes mCurrentPage.
                    snapToPage(mCurrentPage);
                }
                mIsBeingDragged = false;
                releaseVelocityTracker();
                return true;
        }
        return true;
    }

    private void acquireVelocityTracker(MotionEvent ev) {
        if (mVelocityTracker == null) {
            // Created lazily and fed every event, so the velocity at ACTION_UP covers the whole
            // drag.
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            // Returns the tracker to the system pool; the next gesture obtains a new one.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
