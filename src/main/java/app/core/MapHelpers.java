/*
 * Static helpers for dg1 maps paired with ag1 entry descriptors: encoded size, merging, and a
 * mutability flag held in dg1.a that makeImmutable clears and mergeMaps checks.
 */
package app.core;

import dramerex.ag1;
import dramerex.dg1;
import dramerex.xs;
import dramerex.zf1;

import java.util.Map;
import java.util.Set;

public final class MapHelpers implements MapSchema {
    public static int computeSize(int fieldNumber, Object obj, Object obj2) {
        dg1 map = (dg1) obj;
        ag1 entryType = (ag1) obj2;
        int size = 0;
        if (!map.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                // With tagSize t, entrySize e and length prefix p = xs.i(e), each entry adds p + e
                // + t; for p = 1, e = 10, t = 2 that is 13, and an empty map gives 0.
                int tagSize = xs.h(fieldNumber);
                int entrySize = ag1.a(entryType.a, key, value);
                size += xs.i(entrySize) + entrySize + tagSize;
            }
        }
        return size;
    }

    public static dg1 emptyMap() {
        return dg1.b.b();
    }

    public static zf1 getMetadata(Object obj) {
        return ((ag1) obj).a;
    }

    public static dg1 mergeMaps(Object obj, Object obj2) {
        dg1 target = (dg1) obj;
        dg1 source = (dg1) obj2;
        // An empty source returns target as is, even if it is immutable.
        if (!source.isEmpty()) {
            // An immutable target is swapped for target.b() before writing; the recheck throws if
            // that result is still not mutable.
            if (!target.a) {
                target = target.b();
            }
            if (!target.a) {
                throw new UnsupportedOperationException();
            }
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }

    public static dg1 asMap(Object obj) {
        return (dg1) obj;
    }

    public static boolean isMutable(Object obj) {
        return ((dg1) obj).a;
    }

    public static void makeImmutable(Object obj) {
        ((dg1) obj).a = false;
    }
}
