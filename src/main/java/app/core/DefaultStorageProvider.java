/*
 * Constructs a pp0 whose constructor receives the value returned by ug1.O().
 */
package app.core;

import dramerex.pp0;
import dramerex.ug1;

public final class DefaultStorageProvider extends pp0 {
    public DefaultStorageProvider() {
        super(ug1.O());
    }
}
