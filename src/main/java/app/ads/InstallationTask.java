package app.ads;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;

import app.core.FragmentHelpers;
import installations.InstallationListener;
import installations.InstallationRegistrar;
import installations.RegistrationException;
import locks.ProcessLock;
import persistence.PersistedInstallationEntry;
import persistence.RegistrationStatus;
import platform.AppHandle;

/**
 * Mode 0 stores the show-ads preference. Any other mode refreshes the installation entry and
 * notifies listeners of failures.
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
   case 0: {
    ((SharedPreferences)this.target).edit().putBoolean(AdManager.PREF_SHOW_ADS, this.flag).apply();
    return;
   }
   default: {
    InstallationRegistrar registrar = (InstallationRegistrar)this.target;
    boolean forceRefresh = this.flag;
    PersistedInstallationEntry entry;
    // The read happens under the shared lock plus a cross-process lock. That lock is released in
    // finally even if the read throws.
    synchronized (InstallationRegistrar.sharedLock) {
     AppHandle app = registrar.app;
     app.checkState();
     ProcessLock processLock = ProcessLock.acquire(app.context);
     try {
      entry = registrar.store.readEntry();
     } finally {
      // acquire may give null, and then only the in-process lock applies.
      if (processLock != null) {
       processLock.release();
      }
     }
    }
    Exception exception;
    failure: {
     RegistrationStatus registerError = RegistrationStatus.REGISTER_ERROR;
     PersistedInstallationEntry updated;
     try {
      RegistrationStatus status = entry.status;
      // A registered entry is refreshed only when forced or when the validator asks. Otherwise the
      // task ends without notifying anyone.
      if (status != registerError && status != RegistrationStatus.UNREGISTERED) {
       if (!forceRefresh && !registrar.validator.needsRefresh(entry)) {
        return;
       }
       updated = registrar.generateAuthToken(entry);
      } else {
       // Error or unregistered entries get a fresh registration.
       updated = registrar.registerInstallation(entry);
      }
     }
     catch (RegistrationException registrationException) {
      exception = registrationException;
      break failure;
     }
     // The write takes the same two locks as the read.
     synchronized (InstallationRegistrar.sharedLock) {
      AppHandle app = registrar.app;
      app.checkState();
      ProcessLock processLock = ProcessLock.acquire(app.context);
      try {
       registrar.store.writeEntry(updated);
      } finally {
       if (processLock != null) {
        processLock.release();
       }
      }
     }
     synchronized (registrar) {
      if (registrar.pendingRequests.size() != 0 && !TextUtils.equals(entry.installationId, updated.installationId)) {
       Iterator iterator = registrar.pendingRequests.iterator();
       if (iterator.hasNext()) {
        FragmentHelpers.throwIfNonNull(iterator.next());
        throw null;
       }
      }
     }
     // Only a registered result updates the cached installation ID.
     if (updated.status == RegistrationStatus.REGISTERED) {
      String installationId = updated.installationId;
      synchronized (registrar) {
       registrar.installationId = installationId;
      }
     }
     RegistrationStatus updatedStatus = updated.status;
     // An error status or an ID that cannot be used both become an exception passed to the
     // listeners.
     if (updatedStatus == registerError) {
      exception = new RegistrationException();
     } else {
      if (updatedStatus != RegistrationStatus.NOT_GENERATED && updatedStatus != RegistrationStatus.ATTEMPT_MIGRATION) {
       registrar.handleEntry(updated);
       return;
      }
      exception = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
     }
    }
    // Listeners whose onComplete returns true are removed; the rest stay registered.
    synchronized (registrar.listenerLock) {
     Iterator iterator = registrar.listeners.iterator();
     while (iterator.hasNext()) {
      if (((InstallationListener)iterator.next()).onComplete(exception)) {
       iterator.remove();
      }
     }
    }
    return;
   }
  }
 }

}
