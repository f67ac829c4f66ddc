/*
 * Moves key focus from a workspace icon. It walks up from the icon through its container and page
 * to the workspace, and builds a matrix of that page's icons, adding the dock when Down is pressed
 * in portrait. FocusLogic turns the key into a target index or a page constant. The target view
 * then gets focus, the workspace snaps to a neighbouring page when needed, and a navigation sound
 * plays. The icon must sit in a ShortcutAndWidgetContainer inside a CellLayout inside the
 * Workspace.
 */
package com.android.launcher3;

import android.view.KeyEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;

import com.android.launcher3.util.FocusLogic;

/**
 * Moves key focus between the icons of the workspace pages and into the dock.
 */
class FocusHelper {
    static boolean handleIconKeyEvent(View v, int keyCode, KeyEvent e) {
        boolean consume = FocusLogic.shouldConsume(keyCode);
        // Key-up events and keys FocusLogic does not consume return at once. A consumed key still
        // reports true on key up, so its up event is not passed on.
        if (e.getAction() == KeyEvent.ACTION_UP || !consume) {
            return consume;
        }
        Launcher launcher = Launcher.getLauncher(v.getContext());
        DeviceProfile dp = launcher.getDeviceProfile();
        // These casts require the hierarchy icon, container, CellLayout, Workspace; any other
        // parent throws ClassCastException.
        ShortcutAndWidgetContainer parent = (ShortcutAndWidgetContainer) v.getParent();
        CellLayout iconLayout = (CellLayout) parent.getParent();
        Workspace workspace = (Workspace) iconLayout.getParent();
        CellLayout hotseatLayout = launcher.getHotseat().getLayout();
        int iconIndex = parent.indexOfChild(v);
        int pageIndex = workspace.indexOfChild(iconLayout);
        int pageCount = workspace.getChildCount();
        // The dock joins the matrix only for Down, and only when it lies below the page rather
        // than as a side bar in landscape.
        int[][] matrix = keyCode == KeyEvent.KEYCODE_DPAD_DOWN && !dp.isVerticalBarLayout()
                ? FocusLogic.createSparseMatrixWithHotseat(iconLayout, hotseatLayout, dp)
                : FocusLogic.createSparseMatrix(iconLayout);
        // The RTL flag is passed so that FocusLogic can treat left and right as mirrored in
        // right-to-left layouts.
        int newIndex = FocusLogic.handleKeyEvent(keyCode, iconIndex, pageIndex, pageCount,
                Utilities.isRtl(v.getResources()), matrix);
        ViewGroup container = parent;
        View target = null;
        switch (newIndex) {
            case FocusLogic.NEXT_PAGE_FIRST_ITEM:
                // If the next page has no icons, getChildAt returns null and focus stays put,
                // though the workspace still snaps.
                container = getCellLayoutChildrenForIndex(workspace, pageIndex + 1);
                target = container.getChildAt(0);
                workspace.snapToPage(pageIndex + 1);
                break;
            case FocusLogic.PREVIOUS_PAGE_FIRST_ITEM:
                container = getCellLayoutChildrenForIndex(workspace, pageIndex - 1);
                target = container.getChildAt(0);
                workspace.snapToPage(pageIndex - 1);
                break;
            case FocusLogic.PREVIOUS_PAGE_LAST_ITEM:
                container = getCellLayoutChildrenForIndex(workspace, pageIndex - 1);
                target = container.getChildAt(container.getChildCount() - 1);
                workspace.snapToPage(pageIndex - 1);
                break;
            case FocusLogic.CURRENT_PAGE_FIRST_ITEM:
                target = parent.getChildAt(0);
                break;
            case FocusLogic.CURRENT_PAGE_LAST_ITEM:
                target = parent.getChildAt(parent.getChildCount() - 1);
                break;
            default:
                // Dock icons are indexed after the page's. With 10 icons on the page, index 12 is
                // dock child 2. A negative index that is not one of the constants leaves target
                // null.
                if (newIndex >= parent.getChildCount()) {
                    // Icons of the dock are numbered after the page's.
                    target = hotseatLayout.getShortcutsAndWidgets().getChildAt(newIndex - parent.getChildCount());
                } else if (newIndex >= 0) {
                    target = parent.getChildAt(newIndex);
                }
        }
        // The sound plays only when focus actually moved.
        if (target != null) {
            target.requestFocus();
            playSoundEffect(v, keyCode);
        }
        return consume;
    }

    /** The icons of page i. */
    static ViewGroup getCellLayoutChildrenForIndex(ViewGroup container, int i) {
        // Every workspace child at index i must be a CellLayout.
        return ((CellLayout) container.getChildAt(i)).getShortcutsAndWidgets();
    }

    /**
     * Left and Right have their own sounds. Up, Page Up and Home all play the Up sound, and every
     * other key, Down included, plays the Down sound.
     */
    static void playSoundEffect(View v, int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                v.playSoundEffect(SoundEffectConstants.NAVIGATION_LEFT);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                v.playSoundEffect(SoundEffectConstants.NAVIGATION_RIGHT);
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_PAGE_UP:
            case KeyEvent.KEYCODE_MOVE_HOME:
                v.playSoundEffect(SoundEffectConstants.NAVIGATION_UP);
                break;
            default:
                v.playSoundEffect(SoundEffectConstants.NAVIGATION_DOWN);
        }
    }
}
