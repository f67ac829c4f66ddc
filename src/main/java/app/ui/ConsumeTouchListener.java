/*
 * Touch listener that reports every touch event as handled, so the view it is attached to consumes
 * all touches.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.welrovan.ioslauncher.view.HelpView;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = HelpView.mode;
        return true;
    }
}
