/*
 * Runnable that writes a stored boolean into SharedPreferences when run; other modes do nothing.
 */
package app.ads;

import android.content.SharedPreferences;

/**
 * Mode 0 stores the show-ads preference.
 */
public final class InstallationTask
implements Runnable {
 public final int mode;
 public final Object target;
 public final boolean flag;

 public InstallationTask(int mode, Object target, boolean flag) {
  this.mode = mode;
  this.target = target;
  this.flag = flag;
 }

 @Override
 public final void run() {
  switch (this.mode) {
   // The target must be a SharedPreferences instance, otherwise the cast throws.
   case 0: {
    ((SharedPreferences)this.target).edit().putBoolean(AdManager.PREF_SHOW_ADS, this.flag).apply();
    return;
   }
  }
 }

}
