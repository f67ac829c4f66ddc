/*
 * Lets a value encoder write one primitive straight into the field ProtobufEncoder has set, rather
 * than as a nested message. valueEncoded allows one add per use, and ProtobufEncoder resets it,
 * field and skipDefault before each call.
 */
package app.protobuf;

import coding.CodingException;
import coding.FieldInfo;
import coding.ValueContext;

import java.io.IOException;

public final class ValueEncoderContext implements ValueContext {

  public final ProtobufEncoder encoder;
  public FieldInfo field;
  public boolean valueEncoded = false;
  public boolean skipDefault = false;

  public ValueEncoderContext(ProtobufEncoder encoder) {
    this.encoder = encoder;
  }

  @Override
  public final ValueContext add(String val) throws IOException {
    if (valueEncoded) throw new CodingException("Cannot encode a second value in the ValueEncoderContext");
    // The flag is set before writing, so a write that throws still counts as the one value.
    valueEncoded = true;
    // Going through encodeObject means an empty string is skipped when skipDefault is set, and a
    // null writes nothing.
    encoder.encodeObject(field, val, skipDefault);
    return this;
  }

  @Override
  public final ValueContext add(boolean val) throws IOException {
    if (valueEncoded) throw new CodingException("Cannot encode a second value in the ValueEncoderContext");
    valueEncoded = true;
    encoder.encodeInt(this.field, val ? 1 : 0, this.skipDefault);
    return this;
  }
}
