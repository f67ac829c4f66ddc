package com.android.launcher3.util;

import android.view.KeyEvent;
import android.view.View;

import com.android.launcher3.CellLayout;
import com.android.launcher3.DeviceProfile;
import com.android.launcher3.ShortcutAndWidgetContainer;

import java.util.Arrays;

/**
 * Works out where key focus moves among the icons of a page. A matrix holds, for each cell, the
 * index of the icon there or -1. A result of 0 or more is the icon to focus; the negative results
 * below ask the caller to change page.
 */
public class FocusLogic {
    public static final int EMPTY = -1;
    public static final int NOOP = -1;
    public static final int PREVIOUS_PAGE_FIRST_ITEM = -3;
    public static final int PREVIOUS_PAGE_LAST_ITEM = -4;
    public static final int CURRENT_PAGE_FIRST_ITEM = -6;
    public static final int CURRENT_PAGE_LAST_ITEM = -7;
    public static final int NEXT_PAGE_FIRST_ITEM = -8;

    public static boolean shouldConsume(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_MOVE_HOME || keyCode == KeyEvent.KEYCODE_MOVE_END
                || keyCode == KeyEvent.KEYCODE_PAGE_UP || keyCode == KeyEvent.KEYCODE_PAGE_DOWN;
    }

    private static int[][] createFullMatrix(int m, int n) {
        int[][] matrix = new int[m][n];
        for (int[] column : matrix) {
            Arrays.fill(column, EMPTY);
        }
        return matrix;
    }

    private static void fill(int[][] matrix, ShortcutAndWidgetContainer parent, int offset, int row) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View cell = parent.getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) cell.getLayoutParams();
            int y = row >= 0 ? row : lp.cellY;
            if (lp.cellX < matrix.length && y < matrix[lp.cellX].length) {
                matrix[lp.cellX][y] = i + offset;
            }
        }
    }

    /** The matrix of one page. */
    public static int[][] createSparseMatrix(CellLayout layout) {
        int[][] matrix = createFullMatrix(layout.getCountX(), layout.getCountY());
        fill(matrix, layout.getShortcutsAndWidgets(), 0, -1);
        return matrix;
    }

    /** The matrix of a page with the dock as one more row below it; dock icons follow the page's. */
    public static int[][] createSparseMatrixWithHotseat(CellLayout iconLayout, CellLayout hotseatLayout, DeviceProfile dp) {
        int m = Math.max(iconLayout.getCountX(), hotseatLayout.getCountX());
        int n = iconLayout.getCountY() + 1;
        int[][] matrix = createFullMatrix(m, n);
        ShortcutAndWidgetContainer icons = iconLayout.getShortcutsAndWidgets();
        fill(matrix, icons, 0, -1);
        fill(matrix, hotseatLayout.getShortcutsAndWidgets(), icons.getChildCount(), n - 1);
        return matrix;
    }

    /** The icon (or page code) that focus moves to from iconIndex for the key. */
    public static int handleKeyEvent(int keyCode, int iconIndex, int pageIndex, int pageCount,
            boolean isRtl, int[][] matrix) {
        if (keyCode == KeyEvent.KEYCODE_PAGE_UP) {
            return pageIndex > 0 ? PREVIOUS_PAGE_FIRST_ITEM : NOOP;
        } else if (keyCode == KeyEvent.KEYCODE_PAGE_DOWN) {
            return pageIndex < pageCount - 1 ? NEXT_PAGE_FIRST_ITEM : NOOP;
        } else if (keyCode == KeyEvent.KEYCODE_MOVE_HOME) {
            return CURRENT_PAGE_FIRST_ITEM;
        } else if (keyCode == KeyEvent.KEYCODE_MOVE_END) {
            return CURRENT_PAGE_LAST_ITEM;
        }
        if (matrix == null) {
            return NOOP;
        }
        int x = -1;
        int y = -1;
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[i].length; j++) {
                if (matrix[i][j] == iconIndex) {
                    x = i;
                    y = j;
                }
            }
        }
        if (x < 0) {
            return NOOP;
        }
        int dx = 0;
        int dy = 0;
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            dx = isRtl ? 1 : -1;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            dx = isRtl ? -1 : 1;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            dy = -1;
        } else {
            dy = 1;
        }
        for (int i = x + dx, j = y + dy; i >= 0 && i < matrix.length && j >= 0 && j < matrix[i].length;
                i += dx, j += dy) {
            if (matrix[i][j] != EMPTY) {
                return matrix[i][j];
            }
        }
        // Past the last column the next page is entered, past the first the previous one.
        if (dx > 0 && pageIndex < pageCount - 1) {
            return NEXT_PAGE_FIRST_ITEM;
        } else if (dx < 0 && pageIndex > 0) {
            return PREVIOUS_PAGE_LAST_ITEM;
        }
        return NOOP;
    }
}
