/*
 * b() passes the subscriber straight to source.a() when the scheduler is an ec.t_2; otherwise it
 * wraps the subscriber in an ObserveOnSubscriber, using a worker from scheduler.a() and the given
 * prefetch.
 */
package rx.operators;

import ec.t_2;

public final class SubscribeOperator extends AbstractUpstream {

    public final boolean delayError;
    public final int prefetch;
    public final wb.f_2 source2;

    public SubscribeOperator(SubscribeOnOperator subscribeOnOperator, wb.f_2 scheduler, int i) {

        super(subscribeOnOperator);
        this.source2 = scheduler;
        // Always false here, so an error reaches the subscriber ahead of values still queued.
        this.delayError = false;
        this.prefetch = i;
    }

    @Override
    public final void b(wb.c_2 subscriber) {

        wb.f_2 scheduler = this.source2;
        boolean z = scheduler instanceof t_2;
        wb.b_2 flowable = super.source;
        if (z) {
            flowable.a(subscriber);
        } else {
            wb.e_2 worker = scheduler.a();
            flowable.a(new ObserveOnSubscriber(subscriber, worker, this.delayError, this.prefetch));
        }
    }
}
