// Stand-in for the consent SDK: the consent info update succeeds at once, ads may be requested, no form is shown.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The request loader: c runs the consent requests off the main thread. */
public final class d9_2 {
    public final Executor c = Executors.newSingleThreadExecutor();
}
