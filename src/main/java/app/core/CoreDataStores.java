package app.core;

import dramerex.j50;
import dramerex.jm0;
import dramerex.ql;
import dramerex.yo2;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.j0_2;

public final class CoreDataStores extends ql {
    /**
     * Each of the five dependencies is checked by name before all of them are handed to the ql
     * constructor unchanged.
     */
    public CoreDataStores(Context context, jm0 flagDataStore, j50 csrbDataStore, yo2 sdkCoreDataStore, dramerex.xg appSettingsDataStore) {
        j0_2.n(context, "context");
        j0_2.n(flagDataStore, "flagDataStore");
        j0_2.n(csrbDataStore, "csrbDataStore");
        j0_2.n(sdkCoreDataStore, "sdkCoreDataStore");
        j0_2.n(appSettingsDataStore, "appSettingsDataStore");
        super(context, flagDataStore, csrbDataStore, sdkCoreDataStore, appSettingsDataStore);
    }
}
