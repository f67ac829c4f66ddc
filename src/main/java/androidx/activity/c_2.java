/*
 * Forwards the context-available callback to the static l_2.a with the held owner; the Context
 * passed in is not used.
 */
package androidx.activity;

import android.content.Context;

import app.context.ContextAvailableListener;

public final class c_2 implements ContextAvailableListener {
    public final l_2 a;

    public c_2(l_2 owner) {
        this.a = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        l_2.a(a);
    }
}
