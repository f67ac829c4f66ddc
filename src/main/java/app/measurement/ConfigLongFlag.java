/*
 * Supplies a long flag: after Flags loads and a getClass check runs, a static Long is unboxed and
 * returned without narrowing, unlike the int suppliers.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.u7_2;

import java.util.List;

public final class ConfigLongFlag implements FlagSupplier {
    public static final ConfigLongFlag INSTANCE = new ConfigLongFlag();

    @Override
    public final Object get() {
        // Reading the list initializes the Flags class first.
        List flags = Flags.all;
        ((u7_2) s7_2.b.f()).getClass();
        return ((Long) u7_2.t.b()).longValue();
    }
}
