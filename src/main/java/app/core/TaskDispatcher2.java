package app.core;

import ads.appopen.ResultListener;

import com.android.launcher3.clock.IOSClock;

import consent.ConsentFailureListener;
import consentform.ConsentOutcome;

/**
 * Serves many callback interfaces from one class. kind picks the branch and target is cast to the
 * type that branch expects, so a kind paired with the wrong target fails with ClassCastException.
 */
public final class TaskDispatcher2 implements ConsentFailureListener {
   public final int kind;
   public final Object target;

   public TaskDispatcher2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void accept(Object value) {
      // The value is ignored. target must be an IOSClock.
      IOSClock clock = (IOSClock)this.target;
      IOSClock.syncBounds(clock);
   }

   /** Kind 19: the consent info update failed; the listener gets the error and the app goes on. */
   @Override
   public final void onResult(ConsentOutcome error) {
      ((ResultListener) this.target).onResult(error);
   }
}
