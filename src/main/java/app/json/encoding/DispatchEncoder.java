package app.json.encoding;

import app.encoders.EncodingException;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.protobuf.ProtobufEncoder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Object encoder chosen by {@code action}: 0 fails for types that have no registered encoder,
 * any other value writes a map entry as its key and value fields.
 */
public final class DispatchEncoder implements ObjectEncoder {
  public final int action;

  public DispatchEncoder(int action) {
    this.action = action;
  }

  @Override
  public final void encode(Object o, Object context) throws IOException {
    // Action 0 always throws, and a null o throws NullPointerException from getClass. Any other
    // action treats o as a Map.Entry, so other types throw ClassCastException.
    switch (action) {
      case 0:
        throw new EncodingException("Couldn't find encoder for type "
                                        + o.getClass().getCanonicalName());
      default:
        {
          Map.Entry entry = (Map.Entry) o;
          ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
          Charset charset = ProtobufEncoder.CHARSET;
          Object key = entry.getKey();
          // The key field is written before the value field, so output always shows key first.
          encoderContext.writeNamed(ProtobufEncoder.KEY_DESCRIPTOR, key);
          encoderContext.writeNamed(ProtobufEncoder.VALUE_DESCRIPTOR, entry.getValue());
          return;
        }
    }
  }
}
