/*
 * Builds one shared ag1 at class initialization and passes if3.d as both of its first two
 * arguments.
 */
package app.core;

import dramerex.ag1;
import dramerex.if3;

public abstract class SharedDefaults {
    public static final ag1 DEFAULT_CONFIG;

    static {
        if3 fieldType = if3.d;
        DEFAULT_CONFIG = new ag1(fieldType, fieldType, "");
    }
}
