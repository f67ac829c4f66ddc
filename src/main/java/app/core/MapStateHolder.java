package app.core;

import dramerex.c50;
import dramerex.dg1;
import dramerex.pp0;

import java.util.Map;

public final class MapStateHolder extends pp0 {
    public MapStateHolder() {
        super(c50.O());
    }

    /**
     * Merges the given entries into the state's map, first swapping in a mutable copy when needed.
     */
    public final void putAllEntries(Map map) {
        b();
        c50 state = (c50) this.b;
        dg1 holder = c50.p(state);
        // Replace the map with a mutable copy before the first write.
        if (!holder.a) {
            c50.r(state, holder.b());
        }
        // Read the map again, because the copy set above replaces the one fetched earlier.
        c50.p(state).putAll(map);
    }
}
