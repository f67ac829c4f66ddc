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
        super(checked(context, "context"),
                checked(flagDataStore, "flagDataStore"),
                checked(csrbDataStore, "csrbDataStore"),
                checked(sdkCoreDataStore, "sdkCoreDataStore"),
                checked(appSettingsDataStore, "appSettingsDataStore"));
    }

    private static <T> T checked(T value, String name) {
        j0_2.n(value, name);
        return value;
    }
}
