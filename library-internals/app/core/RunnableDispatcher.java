// Cut from src/main/java/app/core/RunnableDispatcher.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 2-7

import ads.mediation.AdapterSettings;
import dramerex.aq0;
import dramerex.r33;
import dramerex.x80;
import dramerex.yi2;
// ---- first-commit lines 13-13
import android.graphics.Typeface;
// ---- first-commit lines 17-17
import android.os.Trace;
// ---- first-commit lines 31-31
import app.async.PendingResult;
// ---- first-commit lines 34-64
import app.callback.CallbackListener;
import app.callback.CallbackResult;
import app.callback.PendingCallback;
import app.database.SqlTask;
import app.deferred.DeferredProvider;
import app.delivery.ResultDispatcher;
import app.dispatch.SerialExecutor;
import app.futures.CancellationMarker;
import app.futures.ResultFuture;
import app.handlers.DeferredHandler;
import app.inject.ValueProvider;
import app.lazy.LazyHolder;
import app.listeners.StateListener;
import app.logging.WorkerTags;
import app.ads2.NativeAd;
import app.netrequest.CallbackInvoker;
import app.netrequest.NetRequest;
import app.pages.GalleryPage;
import app.pages.ResultsPage;
import app.photos.PhotoItem;
import app.redirect.RedirectTask;
import app.resolvable.ResolvableResult;
import app.settings.SettingsBuilder;
import app.tasks.TaskFuture;
import app.tracing.TraceSection;
import app.tracking.StateTracker;
import app.work.RetryResult;
import app.workengine.WorkLauncher;
import app.workengine.WorkToken;
import app.workrun.WorkStarter;
import app.worktimeout.TimeoutScheduler;
// ---- first-commit lines 69-69
import com.facebook.ads.a_2;
// ---- first-commit lines 73-73
import com.welrovan.ioslauncher.widget.more.AdsWidget;
// ---- first-commit lines 81-83
import java.util.concurrent.Callable;

import org.chromium.net.UrlResponseInfo;
import kotlin.jvm.internal.Intrinsics;
// ---- first-commit lines 109-222
      case 0:
        r33.a((Integer) primary, (Runnable) secondary);
        return;
      case 1:
        {
          SerialExecutor executor = (SerialExecutor) primary;
          Runnable command = (Runnable) secondary;
          executor.getClass();
          // scheduleNext runs in finally, so the queue keeps moving even when the command throws.
          try {
            command.run();
          } finally {
            executor.scheduleNext();
          }
          return;
        }
      case 2:
        {
          PendingCallback pending = (PendingCallback) primary;
          ResultDispatcher.deliver(
              (CallbackListener) secondary,
              (CallbackResult) ((ResultDispatcher) pending.target).result);
          return;
        }
      case 3:
        {
          CallbackResult result = (CallbackResult) primary;
          CallbackListener listener = (CallbackListener) secondary;
          CallbackResult defaultResult = CallbackResult.DEFAULT;
          // Throws NullPointerException before delivery when result is null.
          result.getClass();
          ResultDispatcher.deliver(listener, result);
          return;
        }
      case 4:
        ((CoreHelper) primary).applyTypeface((Typeface) secondary);
        return;
      case 5:
        {
          SqlTask task = (SqlTask) primary;
          String sql = (String) secondary;
          Intrinsics.checkNotNullParameter(task, "this$0");
          Intrinsics.checkNotNullParameter(sql, "$sql");
          throw null;
        }
      case 6:
        {
          Runnable command = (Runnable) secondary;
          SerialExecutor executor = (SerialExecutor) primary;
          Intrinsics.checkNotNullParameter(command, "$command");
          Intrinsics.checkNotNullParameter(executor, "this$0");
          // Same as kind 1: the next task is scheduled whether or not the command throws.
          try {
            command.run();
          } finally {
            executor.scheduleNext();
          }
          return;
        }
      case 7:
        {
          TimeoutScheduler scheduler = (TimeoutScheduler) primary;
          WorkToken token = (WorkToken) secondary;
          Intrinsics.checkNotNullParameter(scheduler, "this$0");
          Intrinsics.checkNotNullParameter(token, "$token");
          ((WorkLauncher) scheduler.launcher).stopWork(token, 3);
          return;
        }
      case 8:
        {
          List listeners = (List) primary;
          StateTracker tracker = (StateTracker) secondary;
          Intrinsics.checkNotNullParameter(listeners, "$listenersList");
          Intrinsics.checkNotNullParameter(tracker, "this$0");
          // Every listener gets the tracker's currentState, which is read again for each listener.
          for (StateListener listener : (List<StateListener>) listeners) {
            listener.onStateChanged(tracker.currentState);
          }
          return;
        }
      case 9:
        {
          WorkStarter starter = (WorkStarter) primary;
          ResultFuture future = (ResultFuture) secondary;
          // If the starter's future was cancelled, the outer future is cancelled with true instead
          // of starting the worker.
          if (!(starter.future.value instanceof CancellationMarker)) {
            future.setFuture(starter.worker.start());
          } else {
            future.cancel(true);
          }
          return;
        }
      case 10:
        {
          ConstraintTrackingWorker worker = (ConstraintTrackingWorker) primary;
          PendingResult innerFuture = (PendingResult) secondary;
          Intrinsics.checkNotNullParameter(worker, "this$0");
          Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
          // Held on worker.f so that the flag check and the future update happen as one step.
          synchronized (worker.f) {
            // When worker.g is set, the future completes with a RetryResult and innerFuture is not
            // attached.
            if (worker.g) {
              ResultFuture future = worker.h;
              Intrinsics.checkNotNullExpressionValue(future, "future");
              String tag = WorkerTags.TAG;
              future.set(new RetryResult());
            } else {
              worker.h.setFuture(innerFuture);
            }
          }
          return;
        }
// ---- first-commit lines 236-243
            SettingsBuilder settingsBuilder = new SettingsBuilder(2);
            settingsBuilder.setOptions(AdSettings.requestOptions);
            AdapterSettings requestSettings = settingsBuilder.build();
            // A null instance throws here, and the catch below swallows it.
            AdsComponent.instance.getClass();
            ((yi2) ((x80) (AdsComponent) ((LazyHolder) aq0.c).getValue()).T0.get())
                .a(requestSettings);
            // The widget update is posted to the main looper, so it runs on the UI thread after
// ---- first-commit lines 281-334
      case 15:
        {
          DeferredProvider provider = (DeferredProvider) primary;
          ValueProvider value = (ValueProvider) secondary;
          // Checked before locking. A second call throws IllegalStateException.
          if (provider.delegate != DeferredProvider.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
          }
          DeferredHandler handler;
          // Takes the pending handler and sets the delegate under the same lock.
          synchronized (provider) {
            handler = provider.pendingHandler;
            provider.pendingHandler = null;
            provider.delegate = value;
          }
          // Throws NullPointerException when no handler was pending.
          handler.getClass();
          return;
        }
      case 17:
        {
          Callable task = (Callable) primary;
          a_2 holder = (a_2) secondary;
          // Only Exception is caught. An Error from the task propagates and leaves the future
          // unset.
          try {
            Object result = task.call();
            ResolvableResult future = (TaskFuture) holder.b;
            int status = TaskFuture.status;
            future.set(result);
          } catch (Exception e) {
            ResolvableResult future = (TaskFuture) holder.b;
            int status = TaskFuture.status;
            future.setException(e);
          }
          return;
        }
      case 18:
        {
          Runnable task = (Runnable) secondary;
          a_2 holder = (a_2) primary;
          try {
            task.run();
            ResolvableResult future = (TaskFuture) holder.b;
            int status = TaskFuture.status;
            // A Runnable yields no value, so success completes the future with null.
            future.set(null);
          } catch (Exception e) {
            ResolvableResult future = (TaskFuture) holder.b;
            int status = TaskFuture.status;
            future.setException(e);
          }
          return;
        }
// ---- first-commit lines 343-343
          SettingsBuilder.getInstance().purchaseAcknowledged = Boolean.TRUE;
// ---- first-commit lines 379-387
      case 21:
        {
          AdsWidget widget = (AdsWidget) primary;
          AdsWidget.bindAd(widget, (NativeAd) secondary, true);
          widget.setLoadSuccess(true);
          widget.setLoading(false);
          widget.setLoadTime(System.currentTimeMillis());
          return;
        }
// ---- first-commit lines 444-480
      case 24:
        {
          String tag = (String) primary;
          Runnable callback = (Runnable) secondary;
          // The trace section name carries the tag.
          String traceName =
              CoreUtils.concat(
                  "JavaUploadDataSinkBase#executeOnExecutor ", tag, " running callback");
          new TraceSection(traceName);
          try {
            callback.run();
          } catch (Throwable e) {
            try {
              Trace.endSection();
            } catch (Throwable suppressed) {
              e.addSuppressed(suppressed);
            }
            throw e;
          }
          // Reached only when the callback returned normally, so the section ends exactly once on
          // either path.
          Trace.endSection();
          return;
        }
      default:
        {
          NetRequest request = (NetRequest) primary;
          UrlResponseInfo info = (UrlResponseInfo) secondary;
          // Handles every kind without a case and posts the redirect with the request's current
          // redirectUrl.
          String redirectUrl = request.redirectUrl;
          CallbackInvoker invoker = request.invoker;
          // Throws NullPointerException before posting when invoker is null.
          invoker.getClass();
          invoker.post("onRedirectReceived", new RedirectTask(invoker, info, redirectUrl, 5));
          return;
        }
// ---- first-commit lines 482-491
  }

  /**
   * Sets the same fields as the other constructor, with the arguments in reverse order; secondary
   * must be a Runnable.
   */
  public RunnableDispatcher(Runnable secondary, Object primary, int kind) {
    this.kind = kind;
    this.secondary = secondary;
    this.primary = primary;
