package ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.c_2;
import com.google.android.gms.internal.consent_sdk.d9_2;
import com.google.android.gms.internal.consent_sdk.j0_2;
import com.google.android.gms.internal.consent_sdk.s3;

import app.core.MultiTaskHandler;
import app.core.TaskDispatcher2;
import app.measurement.ParamsBuilder;

import builders.DebugConfigBuilder;

import consenttasks.ConsentRequestTask;

import debugconfig.DebugConfig;

import params.RequestParams;

import theme.ThemeHelper;

import java.util.Queue;

public final class ConsentManager {
    public static final ThemeHelper RETRY_POLICY = new ThemeHelper(5, 0);
    /**
     * Declared volatile so a published instance is visible across threads.
     */
    public static volatile ConsentManager instance;
    public final s3 consentInformation;

    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public ConsentManager(Context context) {
        s3 info = (s3) c_2.a(context).i.b();
        j0_2.m(info, "getConsentInformation(...)");
        this.consentInformation = info;
    }

    /**
     * Starts a consent request. The same listener is handed to both handlers built below.
     */
    public final void requestConsent(Activity activity, ResultListener resultListener) {
        j0_2.n(activity, "activity");
        DebugConfig debugConfig = new DebugConfigBuilder(activity).build();
        ParamsBuilder paramsBuilder = new ParamsBuilder(1);

        paramsBuilder.settings = debugConfig;
        RequestParams params = new RequestParams(paramsBuilder);
        s3 info = this.consentInformation;
        MultiTaskHandler taskHandler = new MultiTaskHandler(7, activity, resultListener);
        TaskDispatcher2 taskDispatcher = new TaskDispatcher2(resultListener, 19);
        // The flag is set while holding info.c.
        synchronized (info.c) {
            info.e = true;
        }
        ((Queue) info.d.f.get()).add(Long.valueOf(System.currentTimeMillis()));

        d9_2 loader = info.b;
        ConsentRequestTask task = new ConsentRequestTask(loader, activity, params, taskHandler, taskDispatcher);
        // The request runs on the loader's executor, so this method returns before any result
        // arrives.
        loader.c.execute(task);
    }
}
