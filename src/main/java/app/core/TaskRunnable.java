/*
 * Defers a call on a launcher or ad object. The constructor stores a target and a kind, and run()
 * casts the target to the class that the kind selects, then hands it to one method. Kinds 21, 22,
 * 25 and 26 are handled here.
 */
package app.core;

import app.ads.AdManager;
import app.ads.Provider2;

import com.android.launcher3.LauncherAppState;
import com.welrovan.ioslauncher.activity.EffectSetting;
import com.welrovan.ioslauncher.activity.GuideLineActivity;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The target must be an instance of the class its kind expects, or run() throws
     * ClassCastException.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // A kind without a case does nothing.
        switch (this.kind) {
            case 21: {
                Provider2 provider = (Provider2) this.target;
                boolean adsEnabled = AdManager.adsEnabled;
                provider.onComplete();
                return;
            }
            case 22:
                LauncherAppState.runDeferred((LauncherAppState) this.target);
                return;
            case 25:
                EffectSetting.runDeferred((EffectSetting) this.target);
                return;
            case 26:
                GuideLineActivity.onSetupFinished((GuideLineActivity) this.target);
                return;
        }
    }
}
