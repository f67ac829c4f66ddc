/*
 * pp0 subclass constructed with the instance returned by bd_2.O().
 */
package app.core;

import dramerex.bd_2;
import dramerex.pp0;

public final class DefaultClientBuilder extends pp0 {
    public DefaultClientBuilder() {
        super(bd_2.O());
    }
}
