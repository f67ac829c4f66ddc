/*
 * Request settings for an application id, with an empty extras Bundle and adapter settings from a
 * SettingsFactory.
 */
package app.consent;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import ads.mediation.AdapterSettings;

import settings.SettingsFactory;

public final class AdRequestConfig {
    public final String applicationId;
    public final AdapterSettings initializer;
    public final Bundle extras;

    public AdRequestConfig(String applicationId) {
        // A null id throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");

        this.applicationId = applicationId;
        this.extras = new Bundle();
        this.initializer = new SettingsFactory(2).create();
    }
}
