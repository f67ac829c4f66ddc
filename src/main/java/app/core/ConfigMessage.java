/*
 * One static ag1 built from if3.d, if3.MESSAGE and the result of wr2.p().
 */
package app.core;

import dramerex.ag1;
import dramerex.if3;
import dramerex.wr2;

public abstract class ConfigMessage {

    public static final ag1 messageSpec = new ag1(if3.d, if3.MESSAGE, wr2.p());
}
