/*
 * Holds one shared ag1 built from if3.d, if3.MESSAGE and an.o(), created when the class loads.
 */
package app.core;

import dramerex.ag1;
import dramerex.an;
import dramerex.if3;

public abstract class LoggerHolder {
    public static final ag1 logger = new ag1(if3.d, if3.MESSAGE, an.o());
}
