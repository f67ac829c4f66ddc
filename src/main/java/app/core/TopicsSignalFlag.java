/*
 * Function object bound to a cn0 flag store that reads "gads:topics_signal:enabled", with false as
 * the default.
 */
package app.core;

import dramerex.cn0;
import dramerex.hm;

public final class TopicsSignalFlag extends wc.g_2 implements vc.a_2 {
    public TopicsSignalFlag(cn0 flags) {
        super(0, flags, cn0.class, "topicsSignalEnabled", "topicsSignalEnabled()Z");
    }

    @Override
    public final Object invoke() {
        hm flags = (cn0) this.b;
        return (Boolean) flags.a("gads:topics_signal:enabled", Boolean.FALSE, hm.b);
    }
}
