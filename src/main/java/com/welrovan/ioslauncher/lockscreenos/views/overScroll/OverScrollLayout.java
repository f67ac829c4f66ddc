package com.welrovan.ioslauncher.lockscreenos.views.overScroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one scrolling child. A drag past the child's top or bottom edge moves the child with
 * half the finger's distance and reports the offset; on release the child springs back. A swipe up
 * past an eighth of the height at the bottom edge runs the swipe-up runnable.
 */
public class OverScrollLayout extends FrameLayout {

    public interface OnOverScrollListener {
        void onOverScroll(float offset);
    }

    private OnOverScrollListener overScrollListener;
    private Runnable swipeUpRunnable;
    private final int touchSlop;
    private float downY;
    private float offset;

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnOverScrollListener(OnOverScrollListener listener) {
        this.overScrollListener = listener;
    }

    public void setSwipeUpRunable(Runnable runnable) {
        this.swipeUpRunnable = runnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            offset = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = ev.getY() - downY;
            // Only a drag the child can no longer follow in that direction is taken over.
            if (Math.abs(dy) > touchSlop && ((dy > 0 && !content.canScrollVertically(-1))
                    || (dy < 0 && !content.canScrollVertically(1)))) {
                downY = ev.getY();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset = (ev.getY() - downY) / 2;
                content.setTranslationY(offset);
                if (overScrollListener != null) overScrollListener.onOverScroll(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset < -getHeight() / 8f && swipeUpRunnable != null) {
                    swipeUpRunnable.run();
                }
                offset = 0;
                content.animate().translationY(0).setDuration(200).start();
                return true;
        }
        return true;
    }
}
