/*
 * Holds one shared ag1, built once at class initialization from if3.d, if3.MESSAGE and q8_2.o().
 */
package app.core;

import dramerex.ag1;
import dramerex.if3;

public abstract class DefaultSettings {
    public static final ag1 DEFAULT_SETTINGS = new ag1(if3.d, if3.MESSAGE, dramerex.q8_2.o());
}
