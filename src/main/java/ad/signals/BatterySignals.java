package ad.signals;

import com.google.gson.annotations.SerializedName;

/**
 * Mutable battery state, a charging flag and a level, both starting at false and 0.0. Value
 * equality covers both fields.
 */
public final class BatterySignals {

    /* Whether the device is currently charging. */
    @SerializedName("is_charging")
    public boolean isCharging = false;

    /* The battery level of the device. */
    @SerializedName("battery_level")
    public double batteryLevel = 0.0;

    /**
     * The int constructor ignores its argument and does nothing, so a new instance keeps the field
     * initializers.
     */
    public BatterySignals() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof BatterySignals)) return false;

        BatterySignals batterySignals = (BatterySignals) other;
        if (this.isCharging != batterySignals.isCharging) return false;

        // Double.compare is used instead of ==, so NaN equals NaN while 0.0 and -0.0 count as
        // different, which matches Double.hashCode.
        if (Double.compare(this.batteryLevel, batterySignals.batteryLevel) != 0) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int isCharging = this.isCharging ? 1 : 0;
        // Charging adds 31 and not charging adds 0; a charging device at level 0.0 hashes to 0 +
        // 31 = 31.
        return Double.hashCode(this.batteryLevel) + (isCharging != 0 ? 1 : isCharging) * 31;

    }

    @Override
    public final String toString() {
        boolean isCharging = this.isCharging;
        double batteryLevel = this.batteryLevel;
        return "BatterySignals(isCharging=" + isCharging + ", batteryLevel=" + batteryLevel + ")";
    }

    public BatterySignals(int mask) {}
}
