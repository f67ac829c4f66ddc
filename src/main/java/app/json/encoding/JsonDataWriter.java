package app.json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import app.encoders.EncodingException;
import app.encoders.FieldDescriptor;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.encoders.ValueEncoder;
import app.encoders.ValueEncoderContext;

/** Wrapper class that basically does the work. */
public final class JsonDataWriter implements ObjectEncoderContext, ValueEncoderContext {
  public boolean active;
  public final JsonWriter writer;
  public final Map objectEncoders;
  public final Map valueEncoders;
  public final ObjectEncoder rootEncoder;
  /**
   * When true, a null field is left out entirely, name included. When false it is written as name:
   * null. Nulls inside arrays, collections and Number[] are always written as null.
   */
  public final boolean skipNulls;

  public JsonDataWriter(BufferedWriter bufferedWriter,
                        HashMap objectEncoders,
                        HashMap valueEncoders,
                        DispatchEncoder rootEncoder, boolean ignoreNullValues)
  {
    active = true;
    writer = new JsonWriter(bufferedWriter);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.rootEncoder = rootEncoder;
    skipNulls = ignoreNullValues;
  }

  /**
   * Writes a value under the name of the given field.
   *
   * @param fieldDescriptor the descriptor of the field to be written to the output.
   * @param value           the value to be written to the output.
   * @return a reference to this stream, so calls can be chained.
   * @throws IOException if the field cannot be written to the output.
   */
  @Override
  public final ObjectEncoderContext writeNamed(FieldDescriptor fieldDescriptor, Object value)
      throws IOException
  {
    // Null handling here follows skipNulls, through writeField.
    return writeField(value, fieldDescriptor.name);
  }

  /**
   * Formats the JSON representation of the String object.
   *
   * @param string the String to be written to the output.
   * @return a reference to this stream, so calls can be chained.
   * @throws IllegalStateException if this context is no longer active.
   * @throws IOException           if the value cannot be written to the output.
   */
  @Override
  public final ValueEncoderContext writeString(String string) throws IOException {
    checkActive();
    writer.value(string);
    return this;
  }

  /**
   * Formats the JSON representation of the boolean.
   *
   * @param value the boolean to be written to the output.
   * @return a reference to this stream, so calls can be chained.
   * @throws IllegalStateException if this context is no longer active.
   * @throws IOException           if the value cannot be written to the output.
   */
  @Override
  public final ValueEncoderContext writeBoolean(boolean value) throws IOException {
    checkActive();
    writer.value(value);
    return this;
  }

  /**
   * Formats the JSON representation of the long number under the name of the given field.
   *
   * @param fieldDescriptor the descriptor of the field that this value will be associated with.
   * @param value           the value to be written to the output.
   * @return a reference to this stream, so calls can be chained.
   * @throws IllegalStateException if this context is no longer active.
   * @throws IOException           if the value cannot be written to the output.
   */
  @Override
  public final ObjectEncoderContext writeLong(FieldDescriptor fieldDescriptor, long value)
      throws IOException {
    String fieldName = fieldDescriptor.name;
    checkActive();
    // JsonWriter needs the name before the value inside an object, so this order is fixed.
    writer.name(fieldName);
    checkActive();
    writer.value(value);
    return this;
  }

  /** Several possible cases where the passed Object gets handled. */
  public final JsonDataWriter writeValue(Object value) throws IOException {
    // Reached for array and collection elements, so those nulls are written even when skipNulls is
    // true.
    if (value == null) {
      writer.nullValue();
      return this;
    } else if (value instanceof Number) {
      writer.value((Number) value);
      return this;
    } else if (value.getClass().isArray()) {
      // Byte arrays become one Base64 string, not a number array. NO_WRAP keeps line breaks out of
      // the JSON string. For example, {1, 2, 3} is written as "AQID".
      if (value instanceof byte[]) {
        checkActive();
        writer.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        return this;
      }

      writer.beginArray();

      // Only int, long, double and boolean primitive arrays have their own loops. Other primitive
      // arrays such as float[] reach the Object[] cast below and throw ClassCastException.
      if (value instanceof int[]) {
        for (int number : (int[]) value) {
          writer.value(number);
        }
      } else if (value instanceof long[]) {
        for (long number : (long[]) value) {
          checkActive();
          writer.value(number);
        }
      } else if (value instanceof double[]) {
        // android.util.JsonWriter rejects NaN and infinite doubles with IllegalArgumentException
        // unless it is lenient.
        for (double number : (double[]) value) {
          writer.value(number);
        }
      } else if (value instanceof boolean[]) {
        for (boolean flag : (boolean[]) value) {
          writer.value(flag);
        }
      } else if (value instanceof Number[]) {
        // Goes through writeValue so that null elements become JSON null.
        for (Number num : (Number[]) value) {
          writeValue(num);
        }
      } else {
        for (Object obj : (Object[]) value) {
          writeValue(obj);
        }
      }
      writer.endArray();
      return this;
    } else if (value instanceof Collection) {
      writer.beginArray();
      for (Object obj : (Collection) value) {
        writeValue(obj);
      }
      writer.endArray();
      return this;
    } else if (value instanceof Map) {
      writer.beginObject();
      // Keys must be Strings. A key of any other type is reported as EncodingException with the
      // key and its class.
      for (Object o : ((Map) value).entrySet()) {
        Map.Entry entry = (Map.Entry) o;
        Object key = entry.getKey();
        Object val = entry.getValue();

        String name;
        try {
          name = (String) key;
        } catch (ClassCastException e) {
          throw new EncodingException(String.format(
              "Only String keys are currently supported in maps, got %s of type %s instead.",
              key, key.getClass()
          ), e);
        }
        // Map values go through writeField, so skipNulls drops null entries here too.
        writeField(val, name);
      }
      writer.endObject();
      return this;
    } else {
      // The lookup uses the exact runtime class, so a subclass does not pick up an encoder
      // registered for its superclass. Object encoders are checked before value encoders.
      ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(value.getClass());
      if (objectEncoder != null) {
        // An object encoder's fields are wrapped in braces. A value encoder below writes a bare
        // value instead.
        writer.beginObject();
        objectEncoder.encode(value, this);
        writer.endObject();
        return this;
      }

      ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(value.getClass());
      if (valueEncoder != null) {
        valueEncoder.encode(value, this);
        return this;
      } else if (value instanceof Enum) {
        checkActive();
        writer.value(((Enum) value).name());
        return this;
      } else {
        // Last resort for unmatched types. With a DispatchEncoder of action 0 this throws after
        // the opening brace has been written.
        writer.beginObject();
        rootEncoder.encode(value, this);
        writer.endObject();
        return this;
      }
    }
  }

  public final JsonDataWriter writeField(Object value, String name)
      throws IOException {
    JsonDataWriter jsonDataWriter;

    // When skipNulls is true and the value is null, nothing is written, not even the name.
    if (skipNulls) {
      if (value == null) {
        return this;
      } else {
        checkActive();
        writer.name(name);

        return writeValue(value);
      }
    } else {
      checkActive();
      writer.name(name);
      if (value == null) {
        writer.nullValue();
        jsonDataWriter = this;
      } else {
        jsonDataWriter = writeValue(value);
      }
      return jsonDataWriter;
    }
  }

  /**
   * Every write that calls this throws IllegalStateException once active is false.
   */
  public final void checkActive() {
    if (!this.active) {
      throw new IllegalStateException("Parent context used since this context was created. Cannot "
                                          + "use this context anymore.");
    }
  }
}
