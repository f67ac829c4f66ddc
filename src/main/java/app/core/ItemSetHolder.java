/*
 * Builder holder over a w8_2 message started from w8_2.O(). addAllItems appends a set's elements
 * to the builder's item list.
 */
package app.core;

import dramerex.pp0;

import java.util.Set;

public final class ItemSetHolder extends pp0 {
  public ItemSetHolder() {
    super(dramerex.w8_2.O());
  }

  /**
   * Calls the inherited b() before touching the builder. The list is then made modifiable, so the
   * adds at the end go into a modifiable list. An empty set leaves the list unchanged.
   */
  public final void addAllItems(Set adSlot) {
    b();
    dramerex.w8_2 builder = (dramerex.w8_2) this.b;
    ProtoList items = dramerex.w8_2.o(builder);
    // Replaces the list with a modifiable copy before adding.
    if (!((dramerex.j_2) items).a_3) {
      dramerex.w8_2.p(builder, CoreHelper.mutableCopy(items));
    }
    CollectionHelper.addAll(adSlot, dramerex.w8_2.o(builder));
  }
}
