/*
 * Holds two untyped slots whose roles are set by the constructor. containsId treats primary as a
 * lock and secondary as a map keyed by WorkGenerationalId.
 */
package work.db;

import java.math.BigDecimal;
import java.util.Map;

public final class WorkHelper {
    public Object primary;
    public Object secondary;

    public final boolean containsId(WorkGenerationalId workGenerationalId) {
        boolean containsKey;
        // Locking on primary serialises the lookup with the other code that updates this map under
        // the same monitor. A null primary makes this throw.
        synchronized (primary) {
            containsKey = ((Map) secondary).containsKey(workGenerationalId);
        }
        return containsKey;
    }

    public WorkHelper(Object first, Object second) {
        this.primary = first;
        this.secondary = second;
    }

    /**
     * The argument order is the reverse of the two-object constructor.
     */
    public WorkHelper(Object second, Object first, int kind) {
        this.secondary = second;
        this.primary = first;
    }

    public WorkHelper(String first, String second) {
        // Both strings must parse as decimals, or BigDecimal throws NumberFormatException.
        this.primary = new BigDecimal(first);
        this.secondary = new BigDecimal(second);
    }

    public WorkHelper(Object ignored) {
    }

}
