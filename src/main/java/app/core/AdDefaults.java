/*
 * Publishes one static ag1 built the same way as AdConstants.defaultConfig.
 */
package app.core;

import dramerex.ag1;
import dramerex.if3;

public abstract class AdDefaults {

    public static final ag1 defaultSpec = new ag1(if3.d, if3.d, "");
}
