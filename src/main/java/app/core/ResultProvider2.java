/*
 * Extends BaseProvider with four methods: one that builds from a wt0, and three that resolve an
 * Object from an ft0, a wt0 or a y40.
 */
package app.core;

import dramerex.ft0;
import dramerex.wt0;
import dramerex.y40;

public interface ResultProvider2 extends BaseProvider {
    Object buildRequest(wt0 builder);

    Object resolveFromConfig(ft0 config);

    Object resolveFromRequest(wt0 request);

    Object resolveFromSource(y40 source);
}
