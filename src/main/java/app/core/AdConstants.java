/*
 * Exposes one static ag1 built from if3.d twice and an empty string.
 */
package app.core;

import dramerex.ag1;
import dramerex.if3;

public abstract class AdConstants {

    public static final ag1 defaultConfig = new ag1(if3.d, if3.d, "");
}
