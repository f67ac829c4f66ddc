/*
 * Abstract random-access float list whose elements live in array b, with d and e left to
 * subclasses.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.util.RandomAccess;

public abstract class x_2 extends c_2 implements RandomAccess {
    public float[] b;

    protected x_2() {
        super(false);
    }

    public abstract void d(float value);

    public abstract void e(int index);
}
