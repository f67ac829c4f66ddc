/*
 * Writes objects in protobuf wire format to an output stream. encodeObject chooses an encoding by
 * the value's runtime type: strings, byte arrays, numbers, booleans and enums are written
 * directly, collections as repeated fields, maps as key/value entry messages, and other objects as
 * nested messages through a class-keyed writer or the fallback. Each field starts with a key made
 * of the field number shifted left three bits, ORed with the wire type. Nested messages are
 * length-prefixed, so encodeMessage first encodes each one into a byte counter by swapping the
 * shared output field.
 */
package app.protobuf;

import app.dispatch.ConnectionHolder;
import app.json.encoding.DispatchEncoder;
import app.measurement.FieldInfoBuilder;

import coding.CodingException;
import coding.FieldInfo;
import coding.ObjectContext;
import coding.ObjectWriter;
import coding.ValueWriter;

import enums.NumberedValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public final class ProtobufEncoder implements ObjectContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * The key and value descriptors carry field numbers 1 and 2, the numbers protobuf gives a map
     * entry's key and value.
     */
    public static final FieldInfo KEY_DESCRIPTOR;
    public static final FieldInfo VALUE_DESCRIPTOR;
    public static final DispatchEncoder MAP_ENTRY_ENCODER;

    static {
        FieldInfoBuilder keyBuilder = FieldInfo.builder("key");
        ConnectionHolder keyTag = new ConnectionHolder();
        keyTag.tag = 1;
        keyBuilder.withProperty(keyTag.build());
        KEY_DESCRIPTOR = keyBuilder.build();

        FieldInfoBuilder valueBuilder = FieldInfo.builder("value");
        ConnectionHolder valueTag = new ConnectionHolder();
        valueTag.tag = 2;
        valueBuilder.withProperty(valueTag.build());
        VALUE_DESCRIPTOR = valueBuilder.build();

        MAP_ENTRY_ENCODER = new DispatchEncoder(1);
    }

    public ProtobufEncoder(ByteArrayOutputStream output, Map objectEncoders, Map valueEncoders, ObjectWriter fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the tag from the field's ProtoField property; a field without one throws
     * CodingException. Example: tag 3 with a string gives key 3 << 3 | 2 = 26.
     */
    public static int getFieldNumber(FieldInfo field) {
        ProtoField protoField = (ProtoField) field.properties.get(ProtoField.class);
        if (protoField != null) {
            return ((ProtoFieldImpl) protoField).tag;
        }
        throw new CodingException("Field has no @Protobuf config");
    }

    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectWriter fallbackEncoder;

    /**
     * Typed as OutputStream rather than a byte array stream so encodeMessage can swap in its
     * counter.
     */
    public OutputStream output;

    @Override
    public final ObjectContext add(FieldInfo field, Object obj) throws IOException {
        encodeObject(field, obj, true);
        return this;
    }

    public final ProtobufEncoder encodeObject(FieldInfo field, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) return this;
        if (obj instanceof CharSequence) {
            CharSequence cs = (CharSequence) obj;
            if (skipDefault && cs.length() == 0) return this;
            writeVarint32(getFieldNumber(field) << 3 | 2);
            // The length prefix counts UTF-8 bytes, not chars, so a single é gives length 2.
            byte[] s = cs.toString().getBytes(UTF_8);
            writeVarint32(s.length);
            output.write(s);
            return this;
        }
        if (obj instanceof Collection) {
            // Elements share the field number, as in a repeated field, and use skipDefault false
            // so empty or zero elements are still written and the count is kept.
            for (Object o : (Collection<?>) obj) {
                encodeObject(field, o, false);
            }
            return this;
        }
        if (obj instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                // Each entry becomes a length-delimited message built by MAP_ENTRY_ENCODER under
                // the map's field number.
                encodeMessage(MAP_ENTRY_ENCODER, field, entry, false);
            }
            return this;
        }
        // Double and Float are checked before Number because both are Numbers but need fixed-width
        // forms: eight bytes with wire type 1, four bytes with wire type 5.
        if (obj instanceof Double) {
            double d = (Double) obj;
            // -0.0 == 0.0 holds in Java, so negative zero is skipped as well; NaN is written.
            if (skipDefault && d == 0.0) return this;
            writeVarint32(getFieldNumber(field) << 3 | 1);
            output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
            return this;
        }
        if (obj instanceof Float) {
            float f = (Float) obj;
            if (skipDefault && f == 0.0f) return this;
            writeVarint32(getFieldNumber(field) << 3 | 5);
            output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
            return this;
        }
        if (obj instanceof Number) {
            // Other Number types go through longValue, which drops any fraction.
            encodeLong(field, ((Number) obj).longValue(), skipDefault);
            return this;
        }
        if (obj instanceof Boolean) {
            encodeInt(field, ((boolean)(Boolean) obj) ? 1 : 0, skipDefault);
            return this;
        }
        if (obj instanceof byte[]) {
            byte[] buf = (byte[]) obj;
            if (skipDefault && buf.length == 0) return this;
            writeVarint32(getFieldNumber(field) << 3 | 2);
            writeVarint32(buf.length);
            output.write(buf);
            return this;
        }
        // The lookup uses the exact runtime class, so a subclass of a registered class falls
        // through to the later checks.
        ObjectWriter encoder = (ObjectWriter) objectEncoders.get(obj.getClass());
        if (encoder != null) {
            encodeMessage(encoder, field, obj, skipDefault);
            return this;
        }
        ValueWriter valueEncoder = (ValueWriter) valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            // The shared context is reset before each use so the value encoder writes one value
            // directly under this field instead of a nested message.
            ValueEncoderContext ctx = this.valueContext;
            ctx.valueEncoded = false;
            ctx.field = field;
            ctx.skipDefault = skipDefault;
            valueEncoder.encode(obj, ctx);
            return this;
        }
        if (obj instanceof ProtoEnum) {
            // Enums always skip their default, so number 0 or ordinal 0 is left out even inside a
            // collection.
            encodeInt(field, ((NumberedValue) (ProtoEnum) obj).number, true);
            return this;
        }
        if (obj instanceof Enum) {
            encodeInt(field, ((Enum) obj).ordinal(), true);
            return this;
        }
        encodeMessage(fallbackEncoder, field, obj, skipDefault);
        return this;
    }

    public final void encodeInt(FieldInfo field, int i, boolean skipDefault) throws IOException {
        if (skipDefault && i == 0) return;
        ProtoField protoField = (ProtoField) field.properties.get(ProtoField.class);
        if (protoField == null) throw new CodingException("Field has no @Protobuf config");
        ProtoFieldImpl config = (ProtoFieldImpl) protoField;
        // Ordinals 0, 1 and 2 of the field's encoding select plain varint, ZigZag varint and fixed
        // 32-bit; any other ordinal writes nothing.
        switch (config.encoding.ordinal()) {
            case 0:
                writeVarint32(config.tag << 3);
                // A negative int takes five bytes here, since the unsigned shift empties it after
                // 35 bits.
                writeVarint32(i);
                break;
            case 1:
                // ZigZag encoding for signed values
                writeVarint32(config.tag << 3);
                // Examples: 0 maps to 0, -1 to 1, 1 to 2, -2 to 3.
                writeVarint32((i << 1) ^ (i >> 31));
                break;
            case 2:
                writeVarint32(config.tag << 3 | 5);
                output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
                break;
        }
    }

    @Override
    public final ObjectContext add(FieldInfo field, long l) throws IOException {
        encodeLong(field, l, true);
        return this;
    }

    public final void encodeLong(FieldInfo field, long l, boolean skipDefault) throws IOException {
        if (skipDefault && l == 0L) return;
        ProtoField protoField = (ProtoField) field.properties.get(ProtoField.class);
        if (protoField == null) throw new CodingException("Field has no @Protobuf config");
        ProtoFieldImpl config = (ProtoFieldImpl) protoField;
        // The same three encodings as encodeInt, with 64-bit ZigZag and an eight-byte fixed form
        // under wire type 1.
        switch (config.encoding.ordinal()) {
            case 0:
                writeVarint32(config.tag << 3);
                writeVarint64(l);
                break;
            case 1:
                // ZigZag encoding for signed values
                writeVarint32(config.tag << 3);
                // -1L becomes 1 and 1L becomes 2, so small values of either sign stay short.
                writeVarint64((l << 1) ^ (l >> 63));
                break;
            case 2:
                writeVarint32(config.tag << 3 | 1);
                output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(l).array());
                break;
        }
    }

    public final void encodeMessage(ObjectWriter encoder, FieldInfo field, Object obj, boolean skipDefault) throws IOException {
        // The message is encoded once to measure its length, then again for real.
        long size;
        try (ByteCounter sizer = new ByteCounter()) {
            OutputStream previous = output;
            // The finally block restores the real stream even if the writer throws, so later
            // writes do not go into the counter.
            output = sizer;
            try {
                // The writer must produce the same bytes on both passes, or the length prefix will
                // not match the body.
                encoder.encode(obj, this);
                size = sizer.count;
            } finally {
                output = previous;
            }
        }
        // An empty message is dropped only when skipDefault is set; otherwise a key and a zero
        // length are written.
        if (skipDefault && size == 0) return;
        writeVarint32(getFieldNumber(field) << 3 | 2);
        writeVarint64(size);
        // Each nesting level measures its children again, so a message n levels deep is encoded
        // 2^n times.
        encoder.encode(obj, this);
    }

    public final void writeVarint32(int v) throws IOException {
        // Seven bits per byte, lowest group first, with the high bit set on every byte but the
        // last: 300 becomes 0xAC 0x02.
        while ((v & ~0x7F) != 0) {
            output.write((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        output.write(v & 0x7F);
    }

    public final void writeVarint64(long v) throws IOException {
        // Negative longs take ten bytes; -1L gives nine 0xFF bytes and then 0x01.
        while ((v & ~0x7FL) != 0) {
            output.write(((int)(v & 0x7F)) | 0x80);
            v >>>= 7;
        }
        output.write((int)(v & 0x7F));
    }

    /**
     * Built around this encoder and reused for every value-encoder call.
     */
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this);
}
