/*
 * Hands upstream signals to a worker. g, b and onError record a value, a completion or an error,
 * and only the caller that lifts the inherited counter from 0 passes this Runnable to worker.d().
 * run() drains the queue to the downstream, one drain at a time, and checkTerminated decides when
 * it stops. If the downstream fuses through f(), this object becomes its queue and run() sends
 * only g(null).
 */
package rx.operators;

import app.core.c0_2;

public final class ObserveOnSubscriber extends cc.a_2 implements wb.c_2, Runnable {

    public final wb.c_2 downstream;
    public final wb.e_2 worker;
    public final boolean delayError;
    public final int prefetch;
    /**
     * A gc.c_2 sized by prefetch, or the fused upstream itself; it is set in d() before the
     * downstream receives this object.
     */
    public gc.b_2 queue;
    public xb.b_2 upstream;
    /**
     * Written before the volatile done, so whoever reads done as true also sees the error.
     */
    public Throwable error;
    public volatile boolean done;
    public volatile boolean cancelled;
    public int sourceMode;
    /**
     * Set by f(); run() then sends g(null) instead of values, and a() skips clearing the queue.
     */
    public boolean outputFused;

    public ObserveOnSubscriber(wb.c_2 downstream, wb.e_2 worker, boolean delayError, int prefetch) {
        this.downstream = downstream;
        this.worker = worker;
        this.delayError = delayError;
        this.prefetch = prefetch;
    }

    /**
     * Without delayError, an error is delivered at once and the queue is dropped; with delayError,
     * or for plain completion, termination waits for an empty queue. E.g. three queued items then
     * an error: with false they are cleared, with true they are emitted first.
     */
    public final boolean checkTerminated(boolean done, boolean empty, wb.c_2 subscriber) {

        if (this.cancelled) {
            this.queue.clear();
            return true;
        }
        if (done) {
            Throwable th = this.error;
            if (this.delayError) {
                if (empty) {
                    this.cancelled = true;
                    if (th != null) {
                        subscriber.onError(th);
                    } else {
                        subscriber.b();
                    }
                    this.worker.a();
                    return true;
                }
            } else {
                if (th != null) {
                    this.cancelled = true;
                    this.queue.clear();
                    subscriber.onError(th);
                    this.worker.a();
                    return true;
                }
                if (empty) {
                    this.cancelled = true;
                    subscriber.b();
                    this.worker.a();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void a() {

        if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.a();
            this.worker.a();
            // A running drain has already made the counter non-zero and clears the queue once it
            // sees cancelled; this increment also stops later signals from starting another drain.
            if (this.outputFused || getAndIncrement() != 0) {
                return;
            }
            this.queue.clear();
        }
    }

    @Override
    public final void b() {

        if (this.done) {
            return;
        }
        this.done = true;
        if (getAndIncrement() == 0) {
            this.worker.d(this);
        }
    }

    @Override
    public final void clear() {

        this.queue.clear();
    }

    @Override
    public final void d(xb.b_2 next) {

        boolean setOnce;
        boolean valid;
        xb.b_2 current = this.upstream;
        // Keeps the first upstream: a null is reported to c0_2.P, and a second one has its a()
        // called and a c7.b_2 reported.
        if (next == null) {
            c0_2.P(new NullPointerException("next is null"));
            valid = false;
        } else {
            if (current != null) {
                next.a();
                c0_2.P(new c7.b_2());
                setOnce = false;
            } else {
                setOnce = true;
            }
            valid = setOnce;
        }
        if (valid) {
            this.upstream = next;
            // a fusable upstream serves as the queue itself
            if (next instanceof gc.a_2) {
                gc.a_2 fusedQueue = (gc.a_2) next;
                int i = fusedQueue.f();
                // Mode 1: done is set now, so g() ignores later calls, and the drain, started
                // right after the downstream gets this object, reads only the fused queue.
                if (i == 1) {
                    this.sourceMode = i;
                    this.queue = fusedQueue;
                    this.done = true;
                    this.downstream.d(this);
                    if (getAndIncrement() == 0) {
                        this.worker.d(this);
                        return;
                    }
                    return;
                }
                // Mode 2: the upstream fills the fused queue, and g() calls only trigger drains.
                if (i == 2) {
                    this.sourceMode = i;
                    this.queue = fusedQueue;
                    this.downstream.d(this);
                    return;
                }
            }
            this.queue = new gc.c_2(this.prefetch);
            this.downstream.d(this);
        }
    }

    @Override
    public final Object e() {

        return this.queue.e();
    }

    @Override
    public final int f() {

        this.outputFused = true;
        return 2;
    }

    @Override
    public final void g(Object obj) {

        if (this.done) {
            return;
        }
        if (this.sourceMode != 2) {
            this.queue.c(obj);
        }
        if (getAndIncrement() == 0) {
            this.worker.d(this);
        }
    }

    @Override
    public final boolean isEmpty() {

        return this.queue.isEmpty();
    }

    @Override
    public final void onError(Throwable th) {

        if (this.done) {
            c0_2.P(th);
            return;
        }
        this.error = th;
        this.done = true;
        if (getAndIncrement() == 0) {
            this.worker.d(this);
        }
    }

    @Override
    public final void run() {

        if (this.outputFused) {
            int missed = 1;
            while (!this.cancelled) {
                boolean z = this.done;
                Throwable th = this.error;
                // An error overtakes pending signals unless delayError is set.
                if (this.delayError || !z || th == null) {
                    this.downstream.g(null);
                    if (z) {
                        this.cancelled = true;
                        Throwable th2 = this.error;
                        if (th2 != null) {
                            this.downstream.onError(th2);
                        } else {
                            this.downstream.b();
                        }
                        this.worker.a();
                        return;
                    }
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    this.cancelled = true;
                    this.downstream.onError(this.error);
                    this.worker.a();
                    return;
                }
            }
            return;
        }
        gc.b_2 queue2 = this.queue;
        wb.c_2 subscriber = this.downstream;
        int missed2 = 1;
        while (!checkTerminated(this.done, queue2.isEmpty(), subscriber)) {
            while (true) {
                // done is read before polling: if it is already true, everything sent before
                // completion is queued, so an empty poll means the stream has finished; the
                // reverse order could stop with a value left.
                boolean isDone = this.done;
                Object item;
                boolean empty;
                try {
                    item = queue2.e();
                    empty = item == null;
                } catch (Throwable th3) {
                    // A failing poll cancels the upstream, drops the queue and ends the downstream
                    // with the error.
                    j9.b_2.D(th3);
                    this.cancelled = true;
                    this.upstream.a();
                    queue2.clear();
                    subscriber.onError(th3);
                    this.worker.a();
                    return;
                }
                if (checkTerminated(isDone, empty, subscriber)) {
                    return;
                }
                if (empty) {
                    // E.g. the counter is 3 after two signals arrived mid-drain: addAndGet(-1)
                    // gives 2, so draining continues; a later addAndGet(-2) gives 0 and run()
                    // exits.
                    missed2 = addAndGet(-missed2);
                    if (missed2 == 0) {
                        return;
                    }
                    break;
                }
                subscriber.g(item);
            }
        }
    }
}
