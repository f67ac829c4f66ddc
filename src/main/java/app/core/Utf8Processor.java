/*
 * Abstract UTF-8 codec: subclasses supply encode, decode (which may throw yb1) and isValid over
 * byte ranges.
 */
package app.core;

import dramerex.yb1;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Processor {
    public abstract int encode(String str, byte[] out, int offset, int length);

    /**
     * Returns the index just past the last byte written. For example, "é" encodes to 2 bytes, so
     * offset 4 returns 6. The length is the space available.
     */
    public static int encodeUtf8(String str, byte[] out, int offset, int length) {
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        if (bytes.length <= length) {
            System.arraycopy(bytes, 0, out, offset, bytes.length);
            return offset + bytes.length;
        }
        throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
    }

    public abstract String decode(byte[] bytes, int offset, int length) throws yb1;

    public abstract boolean isValid(byte[] bytes, int offset, int length);
}
