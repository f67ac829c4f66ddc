/*
 * b() wraps each subscriber in an AtomicSubscriber and hands it downstream through d() first. It
 * then passes a task holding this operator and the wrapper to the scheduler's b(), storing the
 * returned value in the wrapper itself.
 */
package rx.operators;

import androidx.appcompat.widget.i_2;

public final class SubscribeOnOperator extends AbstractUpstream {

    public final wb.f_2 source3;

    public SubscribeOnOperator(ClockObservable observable, wb.f_2 scheduler) {

        super(observable);
        this.source3 = scheduler;
    }

    @Override
    public final void b(wb.c_2 subscriber) {

        AtomicSubscriber atomicSubscriber = new AtomicSubscriber(subscriber);
        subscriber.d(atomicSubscriber);
        i_2 task = new i_2(28, this, atomicSubscriber);
        ac.a_2.c(atomicSubscriber, this.source3.b(task));
    }
}
