/*
 * Exposes aq0.a as the interface constant DEFAULT, which is implicitly public, static and final.
 */
package app.core;

import dramerex.aq0;

public interface ConstantsHolder2 {
    public static final aq0 DEFAULT = aq0.a;
}
