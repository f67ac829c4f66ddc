package com.android.launcher3.dragndrop;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowInsets;

import com.android.launcher3.InsettableFrameLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.Workspace;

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

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Launcher launcher = Launcher.getLauncher(getContext());
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mSwipingPages = false;
        }
        if (launcher != null && launcher.isPassCodeGone()
                && launcher.searchView.getVisibility() != VISIBLE
                && (launcher.isOpenWidgetVisible() || launcher.isLibraryVisible())) {
            mSwipingPages = launcher.getWorkspace().onInterceptTouchEvent(ev);
            return mSwipingPages;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mSwipingPages) {
            Workspace workspace = Launcher.getLauncher(getContext()).getWorkspace();
            return workspace.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }
}
