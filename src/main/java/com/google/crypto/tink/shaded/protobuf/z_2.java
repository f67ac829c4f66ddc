/*
 * Builder that keeps the immutable default instance a and a working instance b. c finishes b in
 * place and returns it, and f swaps in a mutable copy before further edits. Call f before changing
 * b after c has run.
 */
package com.google.crypto.tink.shaded.protobuf;

public abstract class z_2 extends a_2 {

    public final c0_2 a;
    public c0_2 b;

    public z_2(c0_2 defaultInstance) {
        this.a = defaultInstance;
        // r() being true marks a mutable instance, which is rejected as a default.
        if (defaultInstance.r()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }

        this.b = (c0_2) defaultInstance.l(b0_2.NEW_MUTABLE_INSTANCE);
    }

    public final c0_2 b() {
        c0_2 result = this.c();
        // Throws l1_2 when q(result, true) reports the built message as not acceptable.
        if(!c0_2.q(result, true)) {
            throw new l1_2();
        }
        return result;
    }

    public final c0_2 c() {
        // An instance that is no longer mutable has already been built.
        if (!this.b.r()) {
            return this.b;
        }
        this.b.s();
        return this.b;
    }

    @Override
    public c0_2 d() {
        return this.c();
    }

    /**
     * The new builder shares the same built instance, so either builder must call f before editing
     * it.
     */
    public final z_2 e_3() {
        z_2 builder = this.a.u();
        builder.b = this.c();
        return builder;
    }

    public final void f() {
        // Replace a built instance with a mutable copy before further changes.
        if (!this.b.r()) {
            c0_2 newInstance = (c0_2) this.a.l(b0_2.NEW_MUTABLE_INSTANCE);
            c0_2 oldInstance = this.b;
            e1_2 registry = e1_2.c;
            // The class's entry in e1_2.c copies the old instance's contents into the fresh
            // mutable one.
            registry.a(newInstance.getClass()).a(newInstance, oldInstance);
            this.b = newInstance;
        }
    }
}
