/*
 * The constructor starts the thread itself, so every instance is already waiting once it is built.
 */
package app.timeout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Waits on a latch and notifies the listener if the latch is not released in time
 * or the wait is interrupted.
 */
public final class TimeoutThread extends Thread {
   /**
    * Weak, so the waiting thread does not keep the listener alive; if it has been collected, no
    * timeout is reported.
    */
   public final WeakReference target;
   public final long timeoutMillis;
   /**
    * Count of one: a single countDown from another thread ends the wait early.
    */
   public final CountDownLatch latch;
   /**
    * Set only after onTimeout has run on a live listener.
    */
   public boolean timedOut;

   public TimeoutThread(TimeoutListener listener, long timeoutMillis) {
      this.target = new WeakReference(listener);
      this.timeoutMillis = timeoutMillis;
      this.latch = new CountDownLatch(1);
      this.timedOut = false;
      this.start();
   }

   @Override
   public final void run() {
      Reference reference = this.target;

      try {
         // await returns false when the time runs out before the latch is released.
         if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
            TimeoutListener listener = (TimeoutListener)reference.get();
            if (listener != null) {
               listener.onTimeout();
               this.timedOut = true;
            }
         }
      } catch (InterruptedException e) {
         TimeoutListener listener = (TimeoutListener)reference.get();
         if (listener != null) {
            listener.onTimeout();
            this.timedOut = true;
         }
      }
   }
}
