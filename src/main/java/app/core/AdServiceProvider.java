/*
 * Declares two getters, one returning a g11 and the other an xc2.
 */
package app.core;

import dramerex.g11;
import dramerex.xc2;

public interface AdServiceProvider {
    g11 getService();

    xc2 getController();
}
