/*
 * Reads and writes primitives at an offset within an object by extending d93, which receives the
 * Unsafe. Byte and boolean access go through e93: direct byte calls when e93.g is set, otherwise a
 * word-based path. Float and double values are turned into bits and routed through the int and
 * long accessors e, f and a. kind is stored, but every switch has only a default branch, so its
 * value never changes behavior.
 */
package app.core;

import dramerex.d93;
import dramerex.e93;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends d93 {
    public final int kind;
    public UnsafeMemoryAccessor(Unsafe unsafe, int i) {
        super(unsafe);
        kind = i;
    }

    @Override
    public final void a(Object obj, long j, byte b) {
        switch(kind){
            default:
                if (e93.g) {
                    e93.a(obj, j, b);
                } else {
                    e93.b(obj, j, b);
                }
                return;
        }
    }

    @Override
    public final byte b(Object obj, long j) {
        switch(kind){
            default:
                // Without e93.g the byte comes from the 4-byte word at j & ~3, shifted right by 8
                // times (j & 3) and masked: for j = 6 it reads the word at offset 4 and takes bits
                // 16 to 23.
                return e93.g ? e93.a(obj, j) : (byte) (e93.c.e(obj, ~3 & j) >>> ((int) ((j & 3) << 3)) & 0xff);
        }
    }

    @Override
    public final double c(Object obj, long j) {
        switch(kind){
            default:
                return Double.longBitsToDouble(f(obj, j));
        }
    }

    @Override
    public final float d(Object obj, long j) {
        switch(kind){
            default:
                return Float.intBitsToFloat(e(obj, j));
        }
    }

    @Override
    public final void a(Object obj, long j, double d) {
        switch(kind){
            default:
                a(obj, j, Double.doubleToLongBits(d));
                return;
        }
    }

    @Override
    public final boolean b() {
        switch(kind){
            default:
                return super.b();
        }
    }

    @Override
    public final void a(Object obj, long j, float f) {
        switch(kind){
            default:
                a(obj, j, Float.floatToIntBits(f));
                return;
        }
    }

    @Override
    public final void a(Object obj, long j, boolean z) {
        switch(kind){
            default:
                if (e93.g) {
                    // A boolean is stored as byte 1 for true and 0 for false.
                    e93.a(obj, j, (byte) (z ? 1 : 0));
                } else {
                    e93.b(obj, j, (byte) (z ? 1 : 0));
                }
                return;
        }
    }

    @Override
    public final boolean a(Object obj, long j) {
        switch(kind){
            default:
                // Any nonzero byte reads as true; the word path uses the same shift and mask as b.
                return (e93.g ? e93.a(obj, j) != 0 : (byte) (e93.c.e(obj, ~3 & j) >>> ((int) ((j & 3) << 3)) & 0xff) != 0) ? true : false;
        }
    }
}
