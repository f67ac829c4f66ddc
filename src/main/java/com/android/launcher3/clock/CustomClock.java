/*
 * A stateless class whose constructor builds a weak-keyed set from a WeakHashMap and keeps no
 * reference to it.
 */
package com.android.launcher3.clock;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.Collections;
import java.util.WeakHashMap;

@TargetApi(Build.VERSION_CODES.O)
public final class CustomClock {

    public CustomClock() {
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
