/*
 * Keeps one s3 instance, obtained through c_2 from a context, and starts consent requests with it.
 * requestConsent builds debug settings and request parameters from the activity, sets a flag on
 * the stored object under its lock, appends the current time to a queue reached through it, and
 * passes a ConsentRequestTask to loader.c.execute. The task receives the ResultListener twice:
 * inside a MultiTaskHandler wrapped in a DispatchRunnable, and directly as the failure listener.
 */
package ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.c_2;
import com.google.android.gms.internal.consent_sdk.d9_2;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.consent_sdk.s3;

import app.core.MultiTaskHandler;
import app.config.RetryPolicy;
import app.dispatch.DispatchRunnable;
import app.measurement.ParamsBuilder;

import builders.DebugConfigBuilder;

import consenttasks.ConsentRequestTask;

import debugconfig.DebugConfig;

import params.RequestParams;

import consent.ConsentFailureListener;

import java.util.Queue;

public final class ConsentManager {
    public static final RetryPolicy RETRY_POLICY = new RetryPolicy(5, 0);
    public static volatile ConsentManager instance;
    public final s3 consentInformation;

    /**
     * The instance is created on the first call and returned unchanged afterwards, so contexts
     * passed to later calls are ignored.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public ConsentManager(Context context) {
        s3 info = (s3) c_2.a(context).i.b();
        Intrinsics.checkNotNullExpressionValue(info, "getConsentInformation(...)");
        this.consentInformation = info;
    }

    public final void requestConsent(Activity activity, ResultListener resultListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        DebugConfig debugConfig = new DebugConfigBuilder(activity).build();
        ParamsBuilder paramsBuilder = new ParamsBuilder(1);

        paramsBuilder.settings = debugConfig;
        RequestParams params = new RequestParams(paramsBuilder);
        s3 info = this.consentInformation;
        MultiTaskHandler taskHandler = new MultiTaskHandler(7, activity, resultListener);
        // The method reference works because ConsentFailureListener's method matches onResult, so
        // failures reach the same listener as other outcomes.
        ConsentFailureListener taskDispatcher = resultListener::onResult;
        // The flag is written while holding the lock object taken from the same stored instance.
        synchronized (info.c) {
            info.e = true;
        }
        ((Queue) info.d.f.get()).add(Long.valueOf(System.currentTimeMillis()));

        d9_2 loader = info.b;
        ConsentRequestTask task = new ConsentRequestTask(loader, activity, params, new DispatchRunnable(taskHandler, 19), taskDispatcher);
        loader.c.execute(task);
    }
}
