/*
 * Holds one shared ag1, built once at class load from two if3 constants and f7_2.p().
 */
package app.core;

import dramerex.ag1;
import dramerex.f7_2;
import dramerex.if3;

public abstract class ConstantsHolder3 {
    public static final ag1 defaultEnvelope = new ag1(if3.d, if3.MESSAGE, f7_2.p());
}
