package app.json.encoding;

import java.util.Date;
import java.util.HashMap;

import app.encoders.ObjectEncoder;
import app.encoders.config.EncoderConfig;

/**
 * A registry of object and value encoders. String, Boolean and Date have value encoders
 * registered by default; registering an object encoder for a type replaces its value encoder.
 */
public final class EncoderRegistry implements EncoderConfig
{
  /**
   * A shared fallback with action 0, so a type matching no registered encoder fails with
   * EncodingException.
   */
  public static final DispatchEncoder objectEncoder = new DispatchEncoder(0);
  public static final StringEncoder stringEncoder = new StringEncoder();
  public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
  public static final DateEncoder dateEncoder = new DateEncoder();

  public final HashMap encoders;
  public final HashMap typeEncoders;
  public final DispatchEncoder fallbackEncoder;
  public boolean hasCustomEncoders;

  public EncoderRegistry()
  {
    encoders = new HashMap<>();
    typeEncoders = new HashMap<>();
    fallbackEncoder = objectEncoder;
    hasCustomEncoders = false;
    typeEncoders.put(String.class, stringEncoder);
    // Each class is kept in at most one of the two maps. On a fresh registry these removals find
    // nothing.
    encoders.remove(String.class);
    typeEncoders.put(Boolean.class, booleanEncoder);
    encoders.remove(Boolean.class);
    typeEncoders.put(Date.class, dateEncoder);
    encoders.remove(Date.class);
  }

  public final EncoderConfig registerEncoder(Class cls, ObjectEncoder encoder)
  {
    // Registering an object encoder drops any value encoder for the same class, so the latest
    // registration decides the output form.
    encoders.put(cls, encoder);
    typeEncoders.remove(cls);
    // Returns this so registrations can be chained.
    return this;
  }
}
