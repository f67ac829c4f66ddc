/*
 * Bound reference to cn0's attributionReportingEnabled getter. invoke reads the flag
 * "gads:attribution_reporting:enabled", with Boolean.FALSE as its default.
 */
package app.core;

import dramerex.cn0;
import dramerex.hm;

import functions.Producer;

import reflect.BoundReference;

public final class Http2Stream extends BoundReference implements Producer {
    public Http2Stream(cn0 flags) {
        super(0, flags, cn0.class, "attributionReportingEnabled", "attributionReportingEnabled()Z");
    }

    @Override
    public final Object invoke() {
        cn0 flags = (cn0) this.receiver;
        return (Boolean) flags.a("gads:attribution_reporting:enabled", Boolean.FALSE, hm.b);
    }
}
