/*
 * A qd1 subclass whose protected constructor passes null to its superclass.
 */
package app.core;

import dramerex.qd1;

public final class NullBaseHolder extends qd1 {
    protected NullBaseHolder() {
        super(null);
    }
}
