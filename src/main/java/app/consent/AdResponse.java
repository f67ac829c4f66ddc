/*
 * Pairs a name with adapter settings and a Bundle, storing each reference exactly as passed.
 */
package app.consent;

import android.os.Bundle;

import ads.mediation.AdapterSettings;

public final class AdResponse {

    public final Bundle bundle;

    public final String name;

    public final AdapterSettings state;

    public AdResponse(String name, AdapterSettings settings, Bundle bundle) {
        this.name = name;
        this.state = settings;
        this.bundle = bundle;
    }
}
