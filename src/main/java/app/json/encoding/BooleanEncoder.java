/*
 * Writes a Boolean as a JSON boolean; EncoderRegistry registers it as the value encoder for
 * Boolean.
 */
package app.json.encoding;

import java.io.IOException;

import app.encoders.ValueEncoder;
import app.encoders.ValueEncoderContext;

/**
 * Handling boolean native types.
 */
public final class BooleanEncoder implements ValueEncoder {
  @Override
  public final void encode(Object o, Object context) throws IOException {
    // Unboxed for writeBoolean, so a null value throws NullPointerException.
    Boolean value = (Boolean) o;
    ((ValueEncoderContext) context).writeBoolean(value);
  }
}
