package app.core;

import dramerex.an;
import dramerex.dg1;
import dramerex.pp0;

import java.util.Map;

public final class MapHolder extends pp0 {
  public MapHolder() {
    super(an.O());
  }

  /**
   * Calls b() before reading this.b.
   */
  public final void putAllEntries(Map map) {
    b();
    an builder = (an) this.b;
    dg1 entries = an.p(builder);
    // Replaces the map with a modifiable copy before adding.
    if (!entries.a) {
      an.t(builder, entries.b());
    }
    // Re-reads the map after the copy, so the entries reach the replacement and not the old map.
    an.p(builder).putAll(map);
  }
}
