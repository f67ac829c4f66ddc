package app.core;

import android.content.Context;

/**
 * Contract for applying a consent choice, and whether consent v2 is on, for a given Context.
 */
public interface ConsentUpdater {
    void updateConsent(Context context,
                       boolean consent,
                       boolean isConsentV2Enabled);
}
