/*
 * Collects encoders keyed by class in two maps, with a shared fallback encoder for classes found
 * in neither.
 */
package app.protobuf;

import coding.ObjectWriter;
import config.EncoderRegistry;

import java.util.HashMap;

public final class DataEncoderRegistry implements EncoderRegistry {
    public static final FallbackEncoder DEFAULT_FALLBACK = new FallbackEncoder();

    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();

    public final FallbackEncoder fallbackEncoder = DEFAULT_FALLBACK;

    public final EncoderRegistry registerEncoder(Class cls, ObjectWriter encoder) {
        // Registering an object writer removes any value encoder for the same class, so the writer
        // takes its place; returning this allows chained calls.
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
