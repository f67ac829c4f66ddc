/*
 * Tracks one pointer from ACTION_DOWN. It measures displacement along the Direction's axis from
 * the down point, and velocity from the previous event. A move that clears both the system touch
 * slop and the cross-axis drift, in a direction enabled by setDetectableScrollConditions, switches
 * the state to DRAGGING. The listener then gets onDrag on each change, and on release or cancel it
 * gets onDragEnd with the last velocity as the state turns to SETTLING. calculateDuration turns a
 * release velocity into a settle time.
 */
package com.android.launcher3.touch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detects a swipe along one axis and reports its displacement and velocity to a listener.
 */
public class SwipeDetector {
    /**
     * Bit flags, combined with | when passed to setDetectableScrollConditions.
     */
    public static final int DIRECTION_POSITIVE = 1 << 0;
    public static final int DIRECTION_NEGATIVE = 1 << 1;

    /** Told of the swipe as it starts, moves and ends. */
    public interface Listener {
        void onDragStart(boolean start);

        boolean onDrag(float displacement, float velocity);

        void onDragEnd(float velocity, boolean fling);
    }

    /** The axis a detector watches. */
    public abstract static class Direction {
        abstract float getDisplacement(MotionEvent ev, PointF downPos);

        abstract float getActiveTouchSlop(MotionEvent ev, PointF downPos);
    }

    public static final Direction VERTICAL = new Direction() {
        @Override
        float getDisplacement(MotionEvent ev, PointF downPos) {
            return ev.getY() - downPos.y;
        }

        @Override
        float getActiveTouchSlop(MotionEvent ev, PointF downPos) {
            // Horizontal drift serves as the slop, so a diagonal move needs more vertical than
            // horizontal travel to start a drag.
            return Math.abs(ev.getX() - downPos.x);
        }
    };

    private enum ScrollState {IDLE, DRAGGING, SETTLING}

    /** Velocity in px/ms above which a release is a fling. */
    private static final float FLING_VELOCITY = 1f;
    /**
     * Base settle time in ms, scaled down by velocity in calculateDuration.
     */
    private static final float ANIMATION_DURATION = 1200f;

    private final Listener mListener;
    private final Direction mDir;
    private final float mTouchSlop;
    private final PointF mDownPos = new PointF();
    private final PointF mLastPos = new PointF();
    private ScrollState mState = ScrollState.IDLE;
    private int mScrollConditions;
    private boolean mIgnoreSlopWhenSettling;
    private long mCurrentMillis;
    private float mVelocity;
    private float mLastDisplacement;
    private float mDisplacement;

    public SwipeDetector(Context context, Listener listener, Direction dir) {
        mListener = listener;
        mDir = dir;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Which directions start a drag: DIRECTION_POSITIVE (up) and/or DIRECTION_NEGATIVE (down). */
    public void setDetectableScrollConditions(int scrollDirectionFlags, boolean ignoreSlop) {
        mScrollConditions = scrollDirectionFlags;
        mIgnoreSlopWhenSettling = ignoreSlop;
    }

    public boolean isIdleState() {
        return mState == ScrollState.IDLE;
    }

    public boolean isDraggingOrSettling() {
        return mState == ScrollState.DRAGGING || mState == ScrollState.SETTLING;
    }

    private boolean shouldScrollStart(MotionEvent ev) {
        float displacement = mDir.getDisplacement(ev, mDownPos);
        // Example: system slop 24, x drift 30 and y displacement -28 give 30 > 28, so no drag
        // starts yet.
        if (Math.max(mDir.getActiveTouchSlop(ev, mDownPos), mTouchSlop) > Math.abs(displacement)) {
            return false;
        }
        // y grows downward, so a positive displacement is a downward move (NEGATIVE flag) and a
        // negative one is upward (POSITIVE flag).
        return ((mScrollConditions & DIRECTION_NEGATIVE) > 0 && displacement > 0)
                || ((mScrollConditions & DIRECTION_POSITIVE) > 0 && displacement < 0);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPos.set(ev.getX(), ev.getY());
                mLastPos.set(mDownPos);
                mLastDisplacement = 0;
                mDisplacement = 0;
                mVelocity = 0;
                mCurrentMillis = ev.getEventTime();
                // With ignoreSlop set, a touch during a settle takes the drag over at once;
                // onDragStart gets false because the state was not IDLE.
                if (mState == ScrollState.SETTLING && mIgnoreSlopWhenSettling) {
                    setState(ScrollState.DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mDisplacement = mDir.getDisplacement(ev, mDownPos);
                // Clamped to 1 ms so two events with the same time never divide by zero; 12 px
                // over 8 ms is 1.5 px/ms, which counts as a fling at release.
                long elapsed = Math.max(1, ev.getEventTime() - mCurrentMillis);
                mVelocity = (mDir.getDisplacement(ev, mLastPos)) / elapsed;
                mCurrentMillis = ev.getEventTime();
                if (mState != ScrollState.DRAGGING && shouldScrollStart(ev)) {
                    setState(ScrollState.DRAGGING);
                }
                // onDrag is sent only when the displacement changed, so repeated events at the
                // same place are skipped.
                if (mState == ScrollState.DRAGGING && mDisplacement != mLastDisplacement) {
                    mListener.onDrag(mDisplacement, mVelocity);
                    mLastDisplacement = mDisplacement;
                }
                mLastPos.set(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == ScrollState.DRAGGING) {
                    setState(ScrollState.SETTLING);
                }
                break;
        }
        return true;
    }

    private void setState(ScrollState newState) {
        if (newState == ScrollState.DRAGGING) {
            mListener.onDragStart(mState == ScrollState.IDLE);
        } else if (newState == ScrollState.SETTLING) {
            mListener.onDragEnd(mVelocity, Math.abs(mVelocity) > FLING_VELOCITY);
        }
        mState = newState;
    }

    /** Settling time for the given velocity and share of the distance left. */
    public static long calculateDuration(float velocity, float progressNeeded) {
        // Example: velocity 4 px/ms with half the distance left gives divisor 2 and travel 0.5, so
        // 1200 / 2 * 0.5 = 300 ms. The divisor floor of 2 caps slow settles, and the 0.2 and 100
        // ms floors keep nearly finished ones from being cut too short.
        float velocityDivisor = Math.max(2f, Math.abs(0.5f * velocity));
        float travelDistance = Math.max(0.2f, progressNeeded);
        return (long) Math.max(100, ANIMATION_DURATION / velocityDivisor * travelDistance);
    }
}
