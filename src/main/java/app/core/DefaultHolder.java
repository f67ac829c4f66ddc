/*
 * Holds one shared ag1 built at class load, passing if3.d as both keys and an empty string.
 */
package app.core;

import dramerex.ag1;
import dramerex.if3;

public abstract class DefaultHolder {
    public static final ag1 defaultInstance;

    static {
        ConfigKey configKey = if3.d;
        defaultInstance = new ag1(configKey, configKey, "");
    }
}
