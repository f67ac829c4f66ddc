package app.core;

import java.util.Iterator;

/**
 * Lets callers read bytes without boxing each one into a Byte.
 */
public interface ByteIterator extends Iterator {
    /**
     * Returns the next {@code byte} element.
     * @return the next {@code byte} element.
     */
    byte nextByte();
}
