// Stand-in for the consent SDK: the consent info update succeeds at once, ads may be requested, no form is shown.
package consenttasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.d9_2;

import consent.ConsentFailureListener;
import params.RequestParams;

/** The consent info update: it succeeds at once, and onSuccess runs on the main thread. */
public final class ConsentRequestTask implements Runnable {
    private final Runnable onSuccess;

    public ConsentRequestTask(d9_2 loader, Activity activity, RequestParams params, Runnable onSuccess, ConsentFailureListener onFailure) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(onSuccess);
    }
}
