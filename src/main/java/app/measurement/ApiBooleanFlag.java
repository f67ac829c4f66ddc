/*
 * Supplies one boolean flag value: get runs a getClass check on a chained lookup result, then
 * reads a Boolean from a static holder and returns it unboxed.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.g8_2;

public final class ApiBooleanFlag implements FlagSupplier {
    public static final ApiBooleanFlag INSTANCE = new ApiBooleanFlag();

    @Override
    public final Object get() {
        ((g8_2) (f8_2) e8_2.b.a_3.f()).getClass();
        return ((Boolean) g8_2.a.b()).booleanValue();
    }
}
