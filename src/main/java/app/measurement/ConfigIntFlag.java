/*
 * Supplies an int flag from a static Long read after Flags loads; the cast keeps only the low 32
 * bits, so 4294967301 becomes 5.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.u7_2;

import java.util.List;

public final class ConfigIntFlag implements FlagSupplier {
    public static final ConfigIntFlag INSTANCE = new ConfigIntFlag();

    @Override
    public final Object get() {
        // Reading the list initializes the Flags class first.
        List flags = Flags.all;
        ((u7_2) s7_2.b.f()).getClass();
        return (int) ((Long) u7_2.A.b()).longValue();
    }
}
