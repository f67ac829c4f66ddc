/*
 * Holds one shared ag1 flag of BOOL type, defaulting to false.
 */
package app.core;

import dramerex.ag1;
import dramerex.if3;

public abstract class BoolFlags {
    public static final ag1 boolFlag;

    static {
        boolFlag = new ag1(if3.d, if3.BOOL, Boolean.FALSE);
    }
}
