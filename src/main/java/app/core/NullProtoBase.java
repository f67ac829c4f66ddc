/*
 * qd1 subclass whose constructor passes null to its base.
 */
package app.core;

import dramerex.qd1;

public final class NullProtoBase extends qd1 {
    protected NullProtoBase() {
        super(null);
    }
}
