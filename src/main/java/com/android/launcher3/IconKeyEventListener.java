/*
 * Handles key presses on launcher icons, choosing between two behaviours by a type fixed at
 * construction. Type 0 hands the event to FocusHelper.handleIconKeyEvent, and any other type runs
 * workspace navigation inline. That path builds a grid of the icon's surroundings with FocusLogic
 * and asks FocusLogic.handleKeyEvent for a target. It reads the result either as a child index or
 * as a negative code for a page move. It then snaps the workspace to the chosen page, focuses the
 * chosen view and plays a sound when focus moves.
 */
package com.android.launcher3;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.launcher3.util.FocusLogic;
import com.launcheriphone.ioslauncher.R;

final class IconKeyEventListener  implements View.OnKeyListener {
    /**
     * Picks the branch in onKey: 0 selects delegation, and every other value selects the inline
     * workspace path.
     */
    public final int type;

    public IconKeyEventListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int i = this.type;
        switch (i) {
            case 0:
                try {
                    return FocusHelper.handleIconKeyEvent(view, keyCode, event);
                } catch (Exception unused) {
                    // Any exception from the helper is swallowed and the key is reported as
                    // consumed, so the event goes no further.
                    return true;
                }
            default:
                // Decided before the action check, so the return value is the same for the down
                // and up events of a key.
                boolean shouldConsume = FocusLogic.shouldConsume(keyCode);
                // Only non-up events move focus; up events of navigation keys are still returned
                // as consumed, without doing anything.
                if (event.getAction() != KeyEvent.ACTION_UP && shouldConsume) {
                    Launcher launcher = Launcher.getLauncher(view.getContext());
                    final DeviceProfile dp = launcher.getDeviceProfile();
                    final Workspace workspace = (Workspace) view.getRootView().findViewById(R.id.workspace);
                    final ShortcutAndWidgetContainer parentContainer = (ShortcutAndWidgetContainer) view.getParent();
                    final CellLayout parentCellLayout = (CellLayout) parentContainer.getParent();
                    final ItemInfo info = (ItemInfo) view.getTag();
                    // Navigation starts from workspace.getNextPage(), and pageCount bounds the
                    // page codes FocusLogic may return.
                    int currentPage = workspace.getNextPage();
                    int pageCount = workspace.getChildCount();
                    // iconIndex is the icon's position among its container's children, and it is
                    // the starting item passed to FocusLogic.handleKeyEvent.
                    int iconIndex = parentContainer.indexOfChild(view);
                    int element =
                            ((CellLayout.LayoutParams) parentCellLayout.getShortcutsAndWidgets().getChildAt(iconIndex).getLayoutParams()).cellX;
                    CellLayout cl = (CellLayout) workspace.getChildAt(currentPage);
                    // If the workspace has no child at currentPage, nothing moves, but
                    // shouldConsume is still returned.
                    if (cl != null) {
                        ShortcutAndWidgetContainer sawc =
                                cl.getShortcutsAndWidgets();
                        View viewToFocus = null;
                        ViewGroup container = parentContainer;
                        int[][] matrix;
                        // Up in a normal layout, or left when the bar is vertical, builds a grid
                        // that joins the current page with the icon's layout. The icon's index is
                        // offset past the page's children; with 5 icons on the page, icon 2
                        // becomes 7.
                        if ( (keyCode == KeyEvent.KEYCODE_DPAD_UP && !dp.isVerticalBarLayout())
                                || (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && dp.isVerticalBarLayout()) ) {
                            matrix = FocusLogic.createSparseMatrixWithHotseat(cl, parentCellLayout, dp);
                            iconIndex += sawc.getChildCount();
                            container = sawc;
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && dp.isVerticalBarLayout()) {
                            // Handled like a page-down key
                            keyCode = KeyEvent.KEYCODE_PAGE_DOWN;
                            // With no grid and no container, a plain child index is ignored here;
                            // only a page case that assigns container can lead to a focused view.
                            matrix = null;
                            container = null;
                        } else {
                            // Every other key navigates within the icon's own layout.
                            matrix = FocusLogic.createSparseMatrix(parentCellLayout);
                        }
                        boolean isRTL = Utilities.isRtl(view.getResources());
                        int handleKeyEvent = FocusLogic.handleKeyEvent(
                                keyCode, iconIndex, currentPage, pageCount, isRTL, matrix);
                        // Non-negative results are child indices, and the cases below move to a
                        // neighbouring page. A negative value that matches no case fails the later
                        // >= 0 check, so nothing is focused.
                        switch (handleKeyEvent) {
                            case -10:
                            case -9: {
                                // Next page; focus the page itself when it holds a fullscreen item
                                final int nextPage = currentPage + 1;
                                workspace.snapToPage(nextPage);
                                // Requires the next page to hold at least one child, since the
                                // layout params of its first child are read.
                                if (((CellLayout.LayoutParams) ((CellLayout) workspace.getChildAt(nextPage))
                                        .getShortcutsAndWidgets().getChildAt(0).getLayoutParams()).isFullscreen) {
                                    workspace.getChildAt(nextPage).requestFocus();
                                }
                                break;
                            }
                            case -8: {
                                // First item of the next page
                                final int nextPage = currentPage + 1;
                                // Setting viewToFocus here makes the later index step skip.
                                // Replacing container keeps it non-null even when the key had set
                                // it to null.
                                container = FocusHelper.getCellLayoutChildrenForIndex(workspace, nextPage);
                                viewToFocus = container.getChildAt(0);
                                workspace.snapToPage(nextPage);
                                break;
                            }
                            case -5:
                            case -2: {
                                // Previous page; focus the page itself when it holds a fullscreen item
                                final int origPage = currentPage - 1;
                                workspace.snapToPage(origPage);
                                if (((CellLayout.LayoutParams) ((CellLayout) workspace.getChildAt(origPage))
                                        .getShortcutsAndWidgets().getChildAt(0).getLayoutParams()).isFullscreen) {
                                    workspace.getChildAt(origPage).requestFocus();
                                }
                                break;
                            }
                            case -4: {
                                // Last item of the previous page
                                final int origPage = currentPage - 1;
                                container = FocusHelper.getCellLayoutChildrenForIndex(workspace, origPage);
                                // An empty previous page gives index -1, so getChildAt returns
                                // null and nothing is focused.
                                viewToFocus = container.getChildAt(container.getChildCount()-1);
                                workspace.snapToPage(origPage);
                                break;
                            }
                            case -3: {
                                // First item of the previous page
                                final int origPage = currentPage - 1;
                                container = FocusHelper.getCellLayoutChildrenForIndex(workspace, origPage);
                                viewToFocus = container.getChildAt(0);
                                workspace.snapToPage(origPage);
                                break;
                            }
                        }
                        // Shifts a result from the joined grid back by the page's child count when
                        // focus stays in sawc; with 5 page children, a result of 7 becomes 2.
                        if (container == sawc && handleKeyEvent >= sawc.getChildCount()) {
                            handleKeyEvent -= sawc.getChildCount();
                        }
                        if (container != null) {
                            // Only a plain index selects a child here; page cases that already set
                            // viewToFocus skip this step.
                            if (viewToFocus == null && handleKeyEvent >= 0) {
                                viewToFocus = container.getChildAt(handleKeyEvent);
                            }
                            if (viewToFocus != null) {
                                // The sound plays only when there is a view to focus, and it uses
                                // keyCode, which may have been rewritten to page-down.
                                viewToFocus.requestFocus();
                                FocusHelper.playSoundEffect(view, keyCode);
                            }
                        }
                    }
                }
                // Returned whether or not focus moved, so consumed keys never reach other
                // listeners.
                return shouldConsume;
        }
    }
}
