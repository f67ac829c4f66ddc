/*
 * Forwards each f7.g_2 result by kind: kind 0 passes it to f21.a, and every other kind passes it
 * to g21.a.
 */
package app.core;

import dramerex.f21;
import dramerex.g21;

public final class CallbackAdapter implements f7.w_2 {
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(f7.g_2 result) {
        int i = this.kind;
        switch (i) {
            case 0:
                f21.a(result);
                return;
            default:
                g21.a(result);
                return;
        }
    }
}
