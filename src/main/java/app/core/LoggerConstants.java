/*
 * Holds one shared ag1, created once from if3.d twice and an empty string.
 */
package app.core;

import dramerex.ag1;
import dramerex.if3;

public abstract class LoggerConstants {
    public static final ag1 DEFAULT_LOGGER = new ag1(if3.d, if3.d, "");
}
