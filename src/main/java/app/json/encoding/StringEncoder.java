package app.json.encoding;

import java.io.IOException;

import app.encoders.ValueEncoder;
import app.encoders.ValueEncoderContext;

/**
 * Writes a string as a JSON string value.
 */
public final class StringEncoder implements ValueEncoder {
  @Override
  public final void encode(Object o, Object context) throws IOException {
    // A non-String argument throws ClassCastException here, before anything is written.
    String string = (String) o;
    ((ValueEncoderContext) context).writeString(string);
  }
}
