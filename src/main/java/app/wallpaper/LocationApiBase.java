/*
 * Holds the one shared descriptor for the location API, built once in the static initializer from
 * a name, a builder and a client key, for clients to hand to their base class.
 */
package app.wallpaper;

import androidx.appcompat.app.TwilightManager;

import api.builder.ApiClientBuilder;
import api.clientkey.ApiClientKey;
import api.keys.ApiClient;

public abstract class LocationApiBase extends ApiClient {
    public static final TwilightManager LOCATION_API;

    static {
        ApiClientKey clientKey = new ApiClientKey(18);
        LOCATION_API = new TwilightManager("LocationServices.API", new ApiClientBuilder(2), clientKey);
    }

    protected LocationApiBase() {
        super(null, null, null, null);
    }
}
