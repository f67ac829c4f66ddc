/*
 * One static ag1 made from if3.d, if3.MESSAGE and zh1.p().
 */
package app.core;

import dramerex.ag1;
import dramerex.if3;
import dramerex.zh1;

public abstract class MessageConfig {

    public static final ag1 messageDefaults = new ag1(if3.d, if3.MESSAGE, zh1.p());
}
