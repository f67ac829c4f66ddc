package app.core;

import dramerex.j_2;
import dramerex.mc_2;
import dramerex.pp0;
import dramerex.qo;

public final class ListRegistry extends pp0 {
    public ListRegistry() {
        super(mc_2.O());
    }

    /**
     * A null item throws NullPointerException from getClass before the list changes.
     */
    public final void addItem(qo item) {
        b();
        mc_2 message = (mc_2) this.b;
        message.getClass();
        item.getClass();
        ItemList items = mc_2.p(message);
        // Replace the list with a mutable copy before adding to it
        if (!((j_2) items).a_3) {
            mc_2.r(message, Logger2.mutableCopy(items));
        }
        // Reads the list again because the copy above may have replaced it.
        mc_2.p(message).add(item);
    }
}
