/*
 * pp0 subclass whose constructor seeds the parent with k30.O().
 */
package app.core;

import dramerex.k30;
import dramerex.pp0;

public final class ConfigBuilder extends pp0 {
    public ConfigBuilder() {
        super(k30.O());
    }
}
