/*
 * Builds a wb_2 that starts from wb_2.O(). Each setter stores one message and ORs one bit into the
 * wb_2 flags.
 */
package app.core;

import dramerex.pp0;
import dramerex.qo;
import dramerex.wb_2;

@SuppressWarnings("all")
public final class ValueBuilder extends pp0 {
    public ValueBuilder() {
        super(wb_2.O());
    }

    public final void setNestedMessage(qo message) {
        b();
        wb_2 ws = (wb_2) this.b;
        // These getClass calls throw NullPointerException for a null ws or message before anything
        // is written.
        ws.getClass();
        message.getClass();
        // ORing keeps any bits already set; setRepeatedMessage uses 4 instead of 8.
        wb_2.p(ws, wb_2.o(ws) | 8);
        wb_2.q(ws, message);
    }

    public final void setRepeatedMessage(qo message) {
        b();
        wb_2 ws = (wb_2) this.b;
        ws.getClass();
        message.getClass();
        wb_2.p(ws, wb_2.o(ws) | 4);
        wb_2.r(ws, message);
    }
}
