// Stand-in for the consent SDK: the consent info update succeeds at once, ads may be requested, no form is shown.
package com.google.android.gms.internal.consent_sdk;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

/** Consent information: ads may always be requested and no form is required. */
public final class s3 {
    /** Lock over e. */
    public final Object c = new Object();
    /** Set while a request is made. */
    public boolean e;
    /** d.f holds the request times. */
    public final Times d = new Times();
    public final d9_2 b = new d9_2();

    public boolean canRequestAds() {
        return true;
    }

    /** True when no consent form has to be shown. */
    public boolean a() {
        return true;
    }

    public static final class Times {
        public final AtomicReference<Queue<Long>> f = new AtomicReference<>(new ConcurrentLinkedQueue<>());
    }
}
