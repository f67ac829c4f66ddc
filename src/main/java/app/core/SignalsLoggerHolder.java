/*
 * Holds one shared ag1 built from if3.d, if3.MESSAGE and yq0.o(), created when the class loads.
 */
package app.core;

import dramerex.ag1;
import dramerex.if3;
import dramerex.yq0;

public abstract class SignalsLoggerHolder {
    public static final ag1 logger = new ag1(if3.d, if3.MESSAGE, yq0.o());
}
