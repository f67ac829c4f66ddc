package app.dispatch;

import app.core.MultiTaskHandler;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.s3;
import com.welrovan.ioslauncher.view.SplashGuideLineView;

/**
 * One Runnable serves many targets. The type picks the task in run() and the cast applied to
 * target, so the two must match. Any unlisted type does nothing.
 */
public final class DispatchRunnable implements Runnable {

    // Selects which task run() performs on the target.
    public final int type;

    public Object target;

    public DispatchRunnable(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 19: {
                MultiTaskHandler handler = (MultiTaskHandler)this.target;
                Activity activity = (Activity) handler.owner;
                ads.appopen.ResultListener listener = (ads.appopen.ResultListener) handler.payload;
                ads.appopen.ResultDispatcher dispatcher = new ads.appopen.ResultDispatcher(listener);

                // When the first check passes, the listener is notified immediately and no form is
                // loaded.
                com.google.android.gms.internal.consent_sdk.c_2 c = com.google.android.gms.internal.consent_sdk.c_2.a(activity);
                if (((s3) c.i.b()).a()) {
                    dispatcher.dispatch(null);
                } else {
                    // The consent form itself is the consent SDK's, which the app does not ship:
                    // with no form to show, the listener goes on at once.
                    dispatcher.dispatch(null);
                }
                break;
            }
            case 27:
                SplashGuideLineView splashGuideLineView = (SplashGuideLineView) this.target;
                splashGuideLineView.dotsIndicator.selectPage(splashGuideLineView.currentPage, true);
                break;
        }

        return;
    }
}
