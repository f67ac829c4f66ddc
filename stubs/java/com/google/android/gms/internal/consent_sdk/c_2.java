// Stand-in for the consent SDK: the consent info update succeeds at once, ads may be requested, no form is shown.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/** Entry to the consent SDK: i.b() is the consent information. */
public final class c_2 {
    private static c_2 instance;
    public final Lazy i = new Lazy(new s3());

    public static synchronized c_2 a(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public static final class Lazy {
        private final Object value;

        Lazy(Object value) {
            this.value = value;
        }

        public Object b() {
            return value;
        }
    }
}
