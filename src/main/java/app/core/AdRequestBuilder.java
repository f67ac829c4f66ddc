/*
 * pp0 subclass seeded with he1.O(). Each setter calls b() before reading this.b, and the
 * getClass() calls make a null message or value throw NullPointerException. It then ORs a bit into
 * the value from he1.o and writes it back with he1.p before storing the value: 4 with he1.q for
 * setExtras, 2 with he1.r for setHeaders.
 */
package app.core;

import dramerex.he1;
import dramerex.pp0;
import dramerex.qo;

public final class AdRequestBuilder extends pp0 {
    public AdRequestBuilder() {
        super(he1.O());
    }

    public final void setExtras(qo value) {
        b();
        he1 message = (he1) this.b;
        message.getClass();
        value.getClass();
        he1.p(message, he1.o(message) | 4);
        he1.q(message, value);
    }

    public final void setHeaders(qo value) {
        b();
        he1 message = (he1) this.b;
        message.getClass();
        value.getClass();
        he1.p(message, he1.o(message) | 2);
        he1.r(message, value);
    }
}
