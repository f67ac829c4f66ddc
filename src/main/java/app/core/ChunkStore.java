/*
 * Declares chunk reads and writes keyed by a long position, each taking an nc.d_2 continuation.
 */
package app.core;

public interface ChunkStore {
    Object readChunk(long position, nc.d_2 continuation);

    Object writeChunk(long position, nc.d_2 continuation);
}
