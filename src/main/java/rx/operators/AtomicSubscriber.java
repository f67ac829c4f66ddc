/*
 * Forwards g, b and onError unchanged to its downstream while holding two slots: upstream, set
 * through d(), and the object itself, which SubscribeOnOperator sets from its scheduled task.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicSubscriber extends AtomicReference implements wb.c_2, xb.b_2 {

    public final wb.c_2 downstream;
    public final AtomicReference upstream;

    public AtomicSubscriber(wb.c_2 downstream) {

        this.downstream = downstream;
        this.upstream = new AtomicReference();
    }

    @Override
    public final void a() {

        // Both slots go to ac.a_2.b, upstream first, so a() reaches what the scheduler returned as
        // well as the upstream.
        ac.a_2.b(this.upstream);
        ac.a_2.b(this);
    }

    @Override
    public final void b() {

        this.downstream.b();
    }

    @Override
    public final void d(xb.b_2 disposable) {

        ac.a_2.c(this.upstream, disposable);
    }

    @Override
    public final void g(Object obj) {

        this.downstream.g(obj);
    }

    @Override
    public final void onError(Throwable th) {

        this.downstream.onError(th);
    }
}
