/*
 * Holds a shared writer of kind 0 wrapping a false AtomicBoolean.
 */
package app.proto;

public abstract class StreamDefaults {
   public static final ProtoStreamWriter DEFAULT;

   static {
      DEFAULT = new ProtoStreamWriter(0);
   }
}
