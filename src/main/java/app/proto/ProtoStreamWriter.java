/*
 * Wraps one delegate object whose type is tagged by an integer kind, so one class can serve as a
 * protobuf field writer, a file-channel source, a holder for a secret integer or a size source.
 * Each method casts the delegate to the type it needs without checking kind, so a caller must call
 * only the methods that match the delegate it built with. The protobuf write methods forward each
 * field to a CodedOutputStream. The constructor that takes that stream links the stream back to
 * this writer, so nested message bodies are written through the same object.
 */
package app.proto;

import app.consent.ConsentManager;
import app.io.ChannelSource;
import app.parse.ParseResult;
import app.stream.StreamParsers;
import app.task.TaskScheduler;

import android.os.ParcelFileDescriptor;

import kotlin.jvm.internal.Intrinsics;
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.Internal;
import com.google.crypto.tink.shaded.protobuf.Schema;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProtoStreamWriter implements ChannelSource {
   /**
    * Tag set by the constructors: 0 for an AtomicBoolean, 1 for a CodedOutputStream, 3 from
    * ofInteger, 5 for StreamParsers; only size() branches on it.
    */
   public int kind;
   public final Object delegate;

   /**
    * Defaults to five idle parsers kept alive for five minutes.
    */
   public ProtoStreamWriter() {
      this(5, 5L, TimeUnit.MINUTES);
   }

   public ProtoStreamWriter(int unused) {
      this.kind = 0;
      this.delegate = new AtomicBoolean(false);
   }

   public ProtoStreamWriter(int maxIdle, long keepAlive, TimeUnit timeUnit) {
      // The delegating call must come first, so the StreamParsers is built before timeUnit is
      // null-checked.
      this(new StreamParsers(TaskScheduler.instance, maxIdle, keepAlive, timeUnit));
      Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
   }

   public ProtoStreamWriter(StreamParsers parsers) {
      this.kind = 5;
      this.delegate = parsers;
   }

   /**
    * Tags the value with kind 3; getValue reads it back.
    */
   public static ProtoStreamWriter ofInteger(BigInteger value) {
      return new ProtoStreamWriter(value, 3);
   }

   /**
    * The access object is only checked for null; a delegate that is not a BigInteger throws
    * ClassCastException.
    */
   public final BigInteger getValue(ParseResult access) {
      if (access == null) {
         throw new NullPointerException("SecretKeyAccess required");
      } else {
         return (BigInteger)this.delegate;
      }
   }

   public ProtoStreamWriter(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Registering this writer as the stream's h field lets writeGroup hand nested bodies to this
    * same writer.
    */
   public ProtoStreamWriter(CodedOutputStream output) {
      this.kind = 1;
      Charset charset = Internal.a;
      if (output == null) {
         throw new NullPointerException("output");
      } else {
         this.delegate = output;
         output.h = this;
      }
   }

   /**
    * Kind 2 reads a ByteString; every other kind, including 1 and 5, is cast to ConsentManager and
    * throws if it is anything else.
    */
   public final int size() {
      switch (this.kind) {
         case 2:
            return ((ByteString)this.delegate).size();
         default:
            return ((ConsentManager)this.delegate).size();
      }
   }

   public final void writeBool(int fieldNumber, boolean value) {
      ((CodedOutputStream)this.delegate).writeBool(fieldNumber, value);
   }

   @Override
   public final FileChannel getChannel() throws IOException {
      Object descriptor = this.delegate;
      // ParcelFileDescriptor reports a stat size of -1 when the descriptor is not a regular file;
      // it is closed before throwing so it is not leaked.
      if (((ParcelFileDescriptor)descriptor).getStatSize() == -1L) {
         ((ParcelFileDescriptor)descriptor).close();
         throw new IllegalArgumentException("Not a file: ".concat(String.valueOf((ParcelFileDescriptor)descriptor)));
      } else {
         // The AutoCloseInputStream takes ownership, so closing the stream or channel closes the
         // descriptor.
         return (new ParcelFileDescriptor.AutoCloseInputStream((ParcelFileDescriptor)descriptor)).getChannel();
      }
   }

   public final void writeBytes(int fieldNumber, ByteString value) {
      ((CodedOutputStream)this.delegate).writeBytes(fieldNumber, value);
   }

   /**
    * The raw bits go out as a fixed64 through the same call as writeFixed64, keeping NaN payloads
    * intact.
    */
   public final void writeDouble(int fieldNumber, double value) {
      CodedOutputStream output = (CodedOutputStream)this.delegate;
      output.A0(fieldNumber, Double.doubleToRawLongBits(value));
   }

   /**
    * Shares its call with writeEnum.
    */
   public final void writeInt32(int fieldNumber, int value) {
      ((CodedOutputStream)this.delegate).C0(fieldNumber, value);
   }

   public final void writeFixed32(int fieldNumber, int value) {
      ((CodedOutputStream)this.delegate).y0(fieldNumber, value);
   }

   public final void writeFixed64(int fieldNumber, long value) {
      ((CodedOutputStream)this.delegate).A0(fieldNumber, value);
   }

   /**
    * The raw bits go out as a fixed32 through the same call as writeFixed32.
    */
   public final void writeFloat(int fieldNumber, float value) {
      CodedOutputStream output = (CodedOutputStream)this.delegate;
      output.y0(fieldNumber, Float.floatToRawIntBits(value));
   }

   /**
    * A group is bracketed by a start tag (wire type 3) and an end tag (wire type 4) on the same
    * field number, with no length prefix.
    */
   public final void writeGroup(int fieldNumber, Schema schema, Object value) {
      CodedOutputStream output = (CodedOutputStream)this.delegate;
      AbstractMessageLite message = (AbstractMessageLite)value;
      output.F0(fieldNumber, 3);
      schema.h(message, output.h);
      output.F0(fieldNumber, 4);
   }

   public final void writeUInt32(int fieldNumber, int value) {
      ((CodedOutputStream)this.delegate).G0(fieldNumber, value);
   }

   public final void writeUInt64(int fieldNumber, long value) {
      ((CodedOutputStream)this.delegate).I0(fieldNumber, value);
   }

   public final void writeMessage(int fieldNumber, Schema schema, Object value) {
      AbstractMessageLite message = (AbstractMessageLite)value;
      CodedOutputStream output = (CodedOutputStream)this.delegate;
      // Wire type 2 needs the body length as a varint before the body, so the size from the schema
      // must match the bytes the schema then writes.
      output.F0(fieldNumber, 2);
      output.H0(message.getSerializedSize(schema));
      schema.h(message, this);
   }

   /**
    * Shares the fixed32 call, since signed and unsigned 32-bit values have the same bits.
    */
   public final void writeSFixed32(int fieldNumber, int value) {
      ((CodedOutputStream)this.delegate).y0(fieldNumber, value);
   }

   public final void writeSFixed64(int fieldNumber, long value) {
      ((CodedOutputStream)this.delegate).A0(fieldNumber, value);
   }

   // Zigzag-encodes the value before writing it as a varint.
   public final void writeSInt32(int fieldNumber, int value) {
      ((CodedOutputStream)this.delegate).G0(fieldNumber, value >> 31 ^ value << 1);
   }

   // Zigzag-encodes the value before writing it as a varint.
   public final void writeSInt64(int fieldNumber, long value) {
      ((CodedOutputStream)this.delegate).I0(fieldNumber, value >> 63 ^ value << 1);
   }

   /**
    * Written exactly like writeInt32.
    */
   public final void writeEnum(int fieldNumber, int value) {
      ((CodedOutputStream)this.delegate).C0(fieldNumber, value);
   }

   /**
    * Shares its call with writeUInt64, so signed and unsigned 64-bit values use one varint
    * encoding.
    */
   public final void writeInt64(int fieldNumber, long value) {
      ((CodedOutputStream)this.delegate).I0(fieldNumber, value);
   }
}
