/*
 * Boxes each nextByte() result as the value of next(). remove() always throws
 * UnsupportedOperationException.
 */
package app.core;

public abstract class ReadOnlyIterator implements ByteIterator {
    @Override // java.util.Iterator
    public final Object next() {
        return nextByte();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
