/*
 * pp0 builder over an er0 message; addItem calls b() first, then swaps in ViewUtils.doubleCapacity
 * of the item list when its a_3 flag is false, and appends to the list it reads back.
 */
package app.core;

import dramerex.dr0;
import dramerex.er0;
import dramerex.pp0;

public final class ListBuilder extends pp0 {
  public ListBuilder() {
    super(er0.O());
  }

  public final void addItem(dr0 itemConfig) {
    b();
    er0 message = (er0) this.b;
    message.getClass();
    IndexedList items = er0.p(message);
    if (!((dramerex.j_2) items).a_3) {
      er0.s(message, ViewUtils.doubleCapacity(items));
    }
    er0.p(message).add(itemConfig);
  }
}
