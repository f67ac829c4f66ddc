/*
 * Binds an activity to the shared location API descriptor with the default scope and main
 * dispatcher.
 */
package app.wallpaper;

import android.app.Activity;

import api.keys.ApiClient;
import api.keys.ConstantsHolder;
import api.keys.MainDispatcher;

public final class LocationSettingsClient extends ApiClient {
    public LocationSettingsClient(Activity activity) {
        super(activity, activity, LocationApiBase.LOCATION_API, ConstantsHolder.SCOPE, MainDispatcher.DEFAULT);
    }
}
