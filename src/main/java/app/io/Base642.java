package app.io;

/** Base 64 alphabet bytes. */
public abstract class Base642 {

    /**
     * Set once in the static block below from the standard alphabet literal.
     */
    public static final byte[] alphabet;

    static {
        // Reading the field makes sure ParsedSource is initialized first.
        ParsedSource instance = ParsedSource.INSTANCE;
        // Only the a_3 bytes are kept; nothing else from this result is stored.
        alphabet = com.google.crypto.tink.shaded.protobuf.k_2.r("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/")
                .a_3;
        // The URL-safe alphabet is built but not kept.
        com.google.crypto.tink.shaded.protobuf.k_2.r("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
