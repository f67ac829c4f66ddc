/*
 * Abstract ConfigSource base that shares one GeneratedEncoder, built with argument 1, across its
 * subclasses.
 */
package app.defaults;

import encoding.ConfigSource;
import generated.GeneratedEncoder;

public abstract class EncoderDefaults implements ConfigSource {
    public static final GeneratedEncoder DEFAULT_ENCODER = new GeneratedEncoder(1);
}
