package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welrovan.ioslauncher.widget.ScrollingIndicatorParent;

import org.greenrobot.eventbus.EventBus;

/**
 * The pages of icons. Left of page 0 (page -1) stands the widgets page and right of the last page
 * the App Library: both are views of the launcher that the workspace slides in as it scrolls.
 */
public class Workspace extends PagedView<CellLayout> {
    private Launcher mLauncher;
    private boolean mSuggestVisible;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(Launcher launcher) {
        mLauncher = launcher;
    }

    @Override
    protected int getMinPage() {
        return mLauncher != null && mLauncher.mOpenWidgetView != null ? -1 : 0;
    }

    @Override
    protected int getMaxPage() {
        int last = Math.max(0, getChildCount() - 1);
        return mLauncher != null && mLauncher.mAppsView != null ? last + 1 : last;
    }

    /** The index of the App Library page. */
    public int getLibraryPage() {
        return getChildCount();
    }

    public boolean isInOverviewMode() {
        return false;
    }

    /** True while the pages slide to another page. */
    public boolean isSwitchingState() {
        return getNextPage() != getCurrentPage();
    }

    /** Asks the suggestions card to refresh when the widgets page comes close. */
    public void visibleSuggestWidget(boolean visible) {
        if (visible && !mSuggestVisible) {
            EventBus.getDefault().post("RELOAD_SUGGESITION_APP");
        }
        mSuggestVisible = visible;
    }

    @Override
    protected void onPageChanged(int page) {
        if (mLauncher == null) {
            return;
        }
        ScrollingIndicatorParent indicator = mLauncher.getPagerIndicator();
        if (indicator != null && page >= 0 && page < getChildCount()) {
            indicator.pageIndicator.currentPage = page;
            indicator.pageIndicator.invalidate();
        }
    }

    private static void setVisibilityIfChanged(View view, boolean visible) {
        int visibility = visible ? VISIBLE : GONE;
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mLauncher == null || getWidth() == 0) {
            return;
        }
        int width = getWidth();
        // The widgets page follows the pages from the left, the library from the right.
        View widgets = mLauncher.mOpenWidgetView;
        if (widgets != null) {
            widgets.setTranslationX(-width - l);
            setVisibilityIfChanged(widgets, l < 0);
        }
        View library = mLauncher.mAppsView;
        if (library != null) {
            int libraryLeft = getLibraryPage() * width;
            library.setTranslationX(libraryLeft - l);
            setVisibilityIfChanged(library, l > libraryLeft - width);
        }
        // The page indicator and the dock leave with the icon pages.
        float fraction = l < 0 ? -l / (float) width
                : Math.max(0, l - (getChildCount() - 1) * width) / (float) width;
        float alpha = 1f - Math.min(1f, fraction);
        if (mLauncher.getHotseat() != null) {
            mLauncher.getHotseat().setAlpha(alpha);
        }
        if (mLauncher.getPagerIndicator() != null) {
            mLauncher.getPagerIndicator().setAlpha(alpha);
        }
    }
}
