/*
 * Deferred UI and ad steps keyed by an action number: run casts the stored target to the type that
 * number expects and does one small step. Pairing a number with a target of another type fails the
 * cast only when run. Numbers without a case leave run doing nothing.
 */
package com.welrovan.ioslauncher.activity;

import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import com.android.launcher3.LauncherIdleHandler;
import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog;
import com.welrovan.ioslauncher.view.passcode.PassCodeScreen;
import com.welrovan.ioslauncher.view.passcode.PassCodeView;
import com.welrovan.ioslauncher.widget.more.SearchAdsWidget;
import com.launcheriphone.ioslauncher.R;

import app.adapter.LanguageViewHolder;
import ads.appopen.FullScreenCallback;
import ads.appopen.InterstitialAdManager;
import kotlin.jvm.functions.Function0;
import app.widget.BatteryWidget;

public final class PendingActionRunnable implements Runnable {

    public final int action;
    public final Object target;

    public PendingActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        boolean z;
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 2:
                ((LanguageViewHolder) obj).languageRow.animate().scaleX(1.0f).scaleY(1.0f).setDuration(120).start();
                return;
            case 3:
                Function0 task = (Function0) obj;
                // A null task is skipped rather than throwing.
                if (task != null) {
                    task.invoke();
                    return;
                }
                return;
            case 4:
                ((InterstitialAdManager) obj).loading = false;
                return;
            case 5:
                ((FullScreenCallback) obj).adManager.manager.showListener.onError();
                return;
            case 6:
                SearchFullScreenDialog searchFullScreenDialog = (SearchFullScreenDialog) obj;
                InputMethodManager inputMethodManager = searchFullScreenDialog.inputMethodManager;
                if (inputMethodManager != null) {
                    // Flag 1 is SHOW_IMPLICIT; a never-set inputMethodManager makes the Kotlin
                    // helper throw instead.
                    inputMethodManager.showSoftInput(searchFullScreenDialog.getEdtLight(), 1);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("inputMethodManager");
                    throw null;
                }
            case 7:
                PassCodeScreen passCodeScreen = (PassCodeScreen) obj;
                passCodeScreen.deleteCancelButton.setText(R.string.nnf_list_cancel);
                PassCodeView passCodeView = passCodeScreen.passCodeView;
                passCodeView.highlightLast = true;
                // Integer division splits 250 ms across the digits: 4 digits gives 62 ms; a
                // digitCount of 0 throws ArithmeticException.
                passCodeView.pulseAnimator.setDuration((long) (250 / passCodeView.digitCount));
                passCodeView.pulseAnimator.start();
                // The entered code is cleared only after highlightLast is set and the pulse has
                // started.
                passCodeScreen.setEnteredCode("");
                return;
            case 8:
                BatteryWidget batteryWidget = (BatteryWidget) obj;
                int i3 = BatteryWidget.baseValue;
                batteryWidget.updateBattery();
                return;
            case 9:
                SearchAdsWidget searchAdsWidget = (SearchAdsWidget) obj;
                int i4 = SearchAdsWidget.DEFAULT_STATE;
                // Action 9 queues a LauncherIdleHandler with action 3 for the widget, so that work
                // waits until the main thread's queue is idle.
                Looper.getMainLooper().getQueue().addIdleHandler(new LauncherIdleHandler(searchAdsWidget, 3));
                return;
        }
    }
}
