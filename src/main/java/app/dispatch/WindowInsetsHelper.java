package app.dispatch;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.shape.EnumHelper;

/**
 * The system-bar controller of a window: light status and navigation bars, hiding the bars and how
 * hidden bars come back.
 */
public final class WindowInsetsHelper {
    public final EnumHelper controller;

    public WindowInsetsHelper(Window window, View view) {
        final WindowInsetsControllerCompat compat = new WindowInsetsControllerCompat(window, view);
        controller = new EnumHelper(0) {
            /** Hides the status and navigation bars. */
            @Override
            public void onClear() {
                compat.hide(WindowInsetsCompat.Type.systemBars());
            }

            /** How hidden bars come back, e.g. 2: shown for a while by a swipe. */
            @Override
            public void onError(int behavior) {
                compat.setSystemBarsBehavior(behavior);
            }

            @Override
            public void setEnabled(boolean light) {
                compat.setAppearanceLightStatusBars(light);
            }

            @Override
            public void setVisible(boolean light) {
                compat.setAppearanceLightNavigationBars(light);
            }
        };
    }
}
