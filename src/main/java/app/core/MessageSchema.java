/*
 * Declares the operations one message type needs, all taking messages as plain Object: hashing,
 * equality, size, initialization check, merging, freezing, and three ways to parse.
 */
package app.core;

import dramerex.ki0;
import dramerex.rp0;
import dramerex.yb1;

import java.io.IOException;

public interface MessageSchema {
    int computeHash(final Object message);

    boolean isEqual(final Object first, final Object second);

    int getSerializedSize(final Object message);

    boolean isInitialized(final Object message);

    void mergeFields(final Object target, final Object source);

    void makeImmutable(final Object message);

    void mergeFrom(final Object message, final InputSource input, final ki0 extensionRegistry)
            throws IOException;

    /**
     * Reports failure with yb1, while the stream and reader variants throw IOException.
     */
    void parseInto(final Object message, final byte[] data, int position, int limit,
                   final dramerex.hi ctx) throws yb1;

    void parseFrom(final Object message, final FieldReader reader) throws IOException;

    rp0 getDefaultInstance();
}
