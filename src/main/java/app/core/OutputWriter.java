/*
 * Abstract byte sink; write takes the slice of buffer given by offset and length.
 */
package app.core;

import java.io.IOException;

public abstract class OutputWriter {
    public abstract void write(byte[] buffer, int offset, int length) throws IOException;
}
