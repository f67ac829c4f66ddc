package com.android.launcher3.dragndrop;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowInsets;

import com.android.launcher3.InsettableFrameLayout;
import com.android.launcher3.Launcher;

/**
 * The root view of the launcher. It takes the window insets and hands them to its children. On the
 * widgets page and the App Library, which lie over the pages, a sideways swipe still moves the
 * pages.
 */
public class DragLayer extends InsettableFrameLayout {
    private boolean mSwipingPages;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setInsets(new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
        return insets;
    }

    /** True while a widget's resize frame is shown; home holds no resizable widgets. */
    public boolean isWidgetResizeVisible() {
        return false;
    }

    /** True on the widgets page or the App Library, when no search or passcode lies over them. */
    private boolean canSwipePages(Launcher launcher) {
        return launcher != null && launcher.isPassCodeGone()
                && launcher.searchView.getVisibility() != VISIBLE
                && (launcher.isOpenWidgetVisible() || launcher.isLibraryVisible());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Launcher launcher = Launcher.getLauncher(getContext());
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mSwipingPages = false;
        }
        if (canSwipePages(launcher)) {
            mSwipingPages = launcher.getWorkspace().onInterceptTouchEvent(ev);
            return mSwipingPages;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached when the page's views took the gesture from the pages, or did not take it at all.
        Launcher launcher = Launcher.getLauncher(getContext());
        if (mSwipingPages || canSwipePages(launcher)) {
            mSwipingPages = true;
            return launcher.getWorkspace().onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }
}
