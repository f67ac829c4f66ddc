/*
 * Supplies a boolean configuration flag: get forces Flags to load, runs a getClass check on a
 * lookup result, then returns a static Boolean unboxed.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.fa_2;
import com.google.android.gms.internal.measurement.ha_2;

import java.util.List;

public final class ConfigBooleanFlag implements FlagSupplier {
    public static final ConfigBooleanFlag INSTANCE = new ConfigBooleanFlag();

    @Override
    public final Object get() {
        // Reading the list initializes the Flags class first.
        List flags = Flags.all;
        ((ha_2) fa_2.b.f()).getClass();
        return ((Boolean) ha_2.c.b()).booleanValue();
    }
}
