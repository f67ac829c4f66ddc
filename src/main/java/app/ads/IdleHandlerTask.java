/*
 * Runs one deferred action when the main message queue goes idle, chosen by kind.
 */
package app.ads;

import android.content.Context;
import android.content.IntentFilter;
import android.os.MessageQueue;

import com.android.launcher3.LauncherAppState;

public final class IdleHandlerTask
implements MessageQueue.IdleHandler {
 public final int kind;
 public final Object target;
 public final Object argument;

 public IdleHandlerTask(int kind, Object target, Object argument) {
  this.kind = kind;
  this.target = target;
  this.argument = argument;
 }

 @Override
 public final boolean queueIdle() {
  int n = this.kind;
  Object arg = this.argument;
  Object owner = this.target;
  switch (n) {
   case 0: {
    ((InterstitialAdManager)owner).preload((Context)arg);
    // Returning false removes this handler after one run, so the preload happens once per
    // registration.
    return false;
   }
   case 1: 
  }
  // Any kind other than 0 ends here.
  LauncherAppState.b((LauncherAppState)owner, (IntentFilter)arg);
  return false;
 }
}
