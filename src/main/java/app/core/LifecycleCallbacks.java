/*
 * Lifecycle hooks for an ad host. attach and onDestroy must be implemented; every other hook has a
 * default that does nothing, apart from the null check in onConfigurationChanged, and onRender
 * returns UnitValue.INSTANCE.
 */
package app.core;

import ads.mediation.AdEvent;

import android.content.res.Configuration;

import app.coroutine.cont.Continuation;
import app.lang.UnitValue;

public interface LifecycleCallbacks {

    void attach(androidx.activity.l_2 activity);

    default void onConfigurationChanged(Configuration configuration) {
        // The default passes the configuration to Intrinsics.checkNotNullParameter and does nothing else.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configuration, "configuration");
    }

    default void onCreate() {}

    /**
     * This is one of only two hooks with no default, so every implementer must supply its own
     * teardown.
     */
    void onDestroy();

    default void onHide() {}

    default void onPause() {}

    default Object onRender(AdEvent ad, Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default void onResume() {}

    default void onShowEvent() {}

    default void onStart() {}

    default void onStop() {}
}
