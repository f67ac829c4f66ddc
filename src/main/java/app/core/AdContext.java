/*
 * Interface exposing three getters that return vz1, Marker and SessionHandler values.
 */
package app.core;

import dramerex.vz1;

public interface AdContext {
    vz1 getSession();

    Marker getViewState();

    SessionHandler getConfig();
}
