/*
 * Interface for creating a renderer and reporting its result; onContextReady does nothing by
 * default, so implementers may skip it.
 */
package app.core;

import dramerex.v03;
import dramerex.wp2;

public interface RenderListener {
    BaseProvider createRenderer(wp2 serverTransaction, dramerex.h1_2 adConfiguration, Object adView);

    void onRenderResult(
            wp2 serverTransaction, dramerex.h1_2 adConfiguration, AdLoader2 adView2, v03 handler);

    default void onContextReady(AdContext context) {
    }
}
