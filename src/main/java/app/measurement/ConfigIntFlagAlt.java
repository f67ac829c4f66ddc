/*
 * Same int narrowing as ConfigIntFlag but from a different static Long; a stored -1 stays -1,
 * while 2147483648 wraps to -2147483648.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.u7_2;

import java.util.List;

public final class ConfigIntFlagAlt implements FlagSupplier {
    public static final ConfigIntFlagAlt INSTANCE = new ConfigIntFlagAlt();

    @Override
    public final Object get() {
        // Reading the list initializes the Flags class first.
        List flags = Flags.all;
        ((u7_2) s7_2.b.f()).getClass();
        return (int) ((Long) u7_2.y.b()).longValue();
    }
}
