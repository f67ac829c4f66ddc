/*
 * Builder over a qb_2 instance: each setter calls b(), then writes its value through a qb_2 static
 * helper and ORs a presence bit into one of two flag words.
 */
package app.core;

import dramerex.cc_2;
import dramerex.pp0;
import dramerex.qb_2;

public final class ExtensionBuilder extends pp0 {
    public ExtensionBuilder() {
        super(qb_2.A0());
    }

    public final void setUserAgent(cc_2 value) {
        b();
        qb_2.w((qb_2) this.b, value.a_3);
        // 2048 is ORed into qb_2.p's result and written back through qb_2.E. setSessionId does the
        // same with 1024, so the two bits never overwrite each other.
        qb_2.E((qb_2) this.b, qb_2.p((qb_2) this.b) | 2048);
    }

    public final void setSessionId(cc_2 value) {
        b();
        qb_2.t0((qb_2) this.b, value.a_3);
        qb_2.E((qb_2) this.b, qb_2.p((qb_2) this.b) | 1024);
    }

    public final void setTimestamp(long timestamp) {
        b();
        // Here the bit (524288, through qb_2.o and qb_2.D) is set before the value is written, the
        // reverse of the other two setters.
        qb_2.D((qb_2) this.b, qb_2.o((qb_2) this.b) | 524288);
        qb_2.c0((qb_2) this.b, timestamp);
    }
}
