/*
 * Constructs ql from a context and four data stores, rejecting any null argument first. The checks
 * run inside the super(...) argument list because a constructor may not run any statement before
 * its super call.
 */
package app.core;

import dramerex.j50;
import dramerex.jm0;
import dramerex.ql;
import dramerex.yo2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class CoreDataStores extends ql {
    public CoreDataStores(Context context, jm0 flagDataStore, j50 csrbDataStore, yo2 sdkCoreDataStore, dramerex.xg appSettingsDataStore) {
        super(checked(context, "context"),
                checked(flagDataStore, "flagDataStore"),
                checked(csrbDataStore, "csrbDataStore"),
                checked(sdkCoreDataStore, "sdkCoreDataStore"),
                checked(appSettingsDataStore, "appSettingsDataStore"));
    }

    private static <T> T checked(T value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
        return value;
    }
}
