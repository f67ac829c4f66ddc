/*
 * Declares byte access over dg3 buffers: read one byte, take a start-end slice, or get another
 * ByteBufferOps.
 */
package app.core;

import dramerex.dg3;

public interface ByteBufferOps {
    byte byteAt(dg3 buffer, int index);

    ByteBufferOps duplicate();

    dg3 subBuffer(dg3 buffer, int start, int end);
}
