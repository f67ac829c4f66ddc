/*
 * A relative layout that holds three welcome-message string resources and an index into them
 * starting at 0. It posts a DispatchRunnable once attached and registers a pre-draw listener after
 * inflation. Flag c stays true until detachment, when it is cleared.
 */
package com.pritelix.bouncy;

import app.core.DispatchRunnable;
import app.core.RunnableDispatcher;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.launcheriphone.ioslauncher.R;

import viewlayout.PreDrawListener;

import app.dispatch.WindowInsetsHelper;

import app.shape.EnumHelper;

public class HelloView extends RelativeLayout {
    /**
     * Always 0; it is assigned once in the static block below.
     */
    public static final int e;

    public RunnableDispatcher d;

    // String resources of the welcome messages.
    public final int[] a = {R.string.txt_welcome_to_os_launcher, R.string.txt_launcher_initialization, R.string.txt_please_wait_a_moment};
    public int b = 0;
    /**
     * Starts true and is set to false on detach; nothing here sets it back to true.
     */
    public boolean c = true;

    static {
        e = 0;
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The same flag goes
     * to both setEnabled and setVisible on the window's controller.
     */
    public void setLightMode(boolean isLight) {
        Activity appActivity = (Activity) getContext();
        Object controller = new WindowInsetsHelper(appActivity.getWindow(), appActivity.getWindow().getDecorView()).controller;
        ((EnumHelper) controller).setEnabled(isLight);
        ((EnumHelper) controller).setVisible(isLight);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The runnable is queued on the view's message queue, so it runs after attachment finishes
        // rather than inside this call.
        post(new DispatchRunnable(this, 14));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.c = false;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // A new listener is added on each inflate finish, and none is removed in the shown code.
        getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, 1));
    }

    public HelloView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
