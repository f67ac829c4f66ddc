package app.core;

import ads.mediation.AdapterSettings;
import dramerex.aq0;
import dramerex.r33;
import dramerex.x80;
import dramerex.yi2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.h1_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.adapter.ContactAdapter;

import app.adinit.InitConfig;
import app.adinit.InitConfigBuilder;
import app.ads.AdManager;
import app.ads.AdSettings;
import app.ads.InitListener;
import app.adstart.AdsStarter;
import app.animation.AnimationEndListener;
import app.async.PendingResult;
import app.billing.BillingDataSource;
import app.billing.PurchaseCallback;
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

import com.android.launcher3.AppInfo;
import com.android.launcher3.IconCache;
import com.android.launcher3.model.LoaderResults;
import com.facebook.ads.a_2;
import com.pritelix.bouncy.HelloView;
import com.google.android.gms.internal.consent_sdk.j0_2;
import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog;
import com.welrovan.ioslauncher.widget.more.AdsWidget;
import com.launcheriphone.ioslauncher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.chromium.net.UrlResponseInfo;

/** Runs one of several small tasks, picked by {@code kind}, on two captured values. */
public final class RunnableDispatcher implements Runnable {
  /**
   * Selects the branch in run(). Values without a case, including 16, take the default redirect
   * branch.
   */
  public final int kind;
  /**
   * The types of primary and secondary depend on kind; a mismatch throws ClassCastException inside
   * run().
   */
  public final Object primary;
  public final Object secondary;

  public RunnableDispatcher(int kind, Object primary, Object secondary) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    switch (kind) {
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
          j0_2.n(task, "this$0");
          j0_2.n(sql, "$sql");
          throw null;
        }
      case 6:
        {
          Runnable command = (Runnable) secondary;
          SerialExecutor executor = (SerialExecutor) primary;
          j0_2.n(command, "$command");
          j0_2.n(executor, "this$0");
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
          j0_2.n(scheduler, "this$0");
          j0_2.n(token, "$token");
          ((WorkLauncher) scheduler.launcher).stopWork(token, 3);
          return;
        }
      case 8:
        {
          List listeners = (List) primary;
          StateTracker tracker = (StateTracker) secondary;
          j0_2.n(listeners, "$listenersList");
          j0_2.n(tracker, "this$0");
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
          j0_2.n(worker, "this$0");
          j0_2.n(innerFuture, "$innerFuture");
          // Held on worker.f so that the flag check and the future update happen as one step.
          synchronized (worker.f) {
            // When worker.g is set, the future completes with a RetryResult and innerFuture is not
            // attached.
            if (worker.g) {
              ResultFuture future = worker.h;
              j0_2.m(future, "future");
              String tag = WorkerTags.TAG;
              future.set(new RetryResult());
            } else {
              worker.h.setFuture(innerFuture);
            }
          }
          return;
        }
      case 11:
        {
          Context context = (Context) primary;
          AdManager adManager = (AdManager) secondary;
          boolean initialized = AdSettings.initialized;
          try {
            String appId = context.getString(R.string.admob_app_id);
            InitConfigBuilder configBuilder = new InitConfigBuilder(appId);
            AdapterSettings settings = configBuilder.settings;
            Bundle extras = configBuilder.extras;
            String builtAppId = configBuilder.appId;
            AdsStarter.initialize(
                context, new InitConfig(builtAppId, settings, extras), new InitListener(0));
            SettingsBuilder settingsBuilder = new SettingsBuilder(2);
            settingsBuilder.setOptions(AdSettings.requestOptions);
            AdapterSettings requestSettings = settingsBuilder.build();
            // A null instance throws here, and the catch below swallows it.
            AdsComponent.instance.getClass();
            ((yi2) ((x80) (AdsComponent) ((LazyHolder) aq0.c).getValue()).T0.get())
                .a(requestSettings);
            // The widget update is posted to the main looper, so it runs on the UI thread after
            // this call returns.
            Looper mainLooper = Looper.getMainLooper();
            new Handler(mainLooper).post(new IndexedRunnable(adManager, 21));
          } catch (Throwable e) {
            // Ad setup failures are ignored.
          }
          return;
        }
      case 12:
        IconCache.a((IconCache) primary, (AppInfo) secondary);
        return;
      case 13:
        LoaderResults.a((LoaderResults) primary, (ArrayList) secondary);
        return;
      case 14:
        {
          HelloView helloView = (HelloView) primary;
          TextView textView = (TextView) secondary;
          // Animates only while helloView.c is set; otherwise the text is left unchanged.
          if (helloView.c) {
            textView.setText(helloView.a[helloView.b]);
            ObjectAnimator fadeIn =
                ObjectAnimator.ofFloat(textView, "alpha", new float[] {0.0F, 1.0F});
            fadeIn.setDuration(500L);
            ObjectAnimator fadeOut =
                ObjectAnimator.ofFloat(textView, "alpha", new float[] {1.0F, 0.0F});
            fadeOut.setDuration(500L);
            fadeOut.setStartDelay(2000L);
            // Fades in over 500 ms, holds for 2000 ms, then fades out over 500 ms, so one pass
            // takes 3000 ms.
            AnimatorSet set = new AnimatorSet();
            set.playSequentially(fadeIn, fadeOut);
            set.addListener(new AnimationEndListener(helloView, 0));
            set.start();
          }
          return;
        }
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
      case 19:
        {
          BillingDataSource dataSource = (BillingDataSource) primary;
          String purchaseId = (String) secondary;
          // Listeners are notified before the acknowledged flag is stored.
          for (PurchaseCallback callback : (HashSet<PurchaseCallback>) dataSource.listeners) {
            callback.acknowledgedPurchase(purchaseId);
          }
          SettingsBuilder.getInstance().purchaseAcknowledged = Boolean.TRUE;
          return;
        }
      case 20:
        {
          List found = (List) primary;
          SearchFullScreenDialog dialog = (SearchFullScreenDialog) secondary;
          // Non-empty results show the list and replace its contents. An empty result only hides
          // the list and keeps the old contents.
          if (found.size() > 0) {
            View resultsView = dialog.searchContactParent;
            if (!(resultsView != null && resultsView.getVisibility() == View.VISIBLE)) {
              View view = dialog.searchContactParent;
              if (view != null) {
                view.setVisibility(View.VISIBLE);
              }
            }
            ArrayList results = dialog.contactList;
            results.clear();
            results.addAll((Collection) found);
            ContactAdapter adapter = dialog.contactAdapter;
            if (adapter != null) {
              // Rebinds every row, as the new list may be longer or shorter than the old one.
              adapter.notifyDataSetChanged();
            }
          } else {
            View resultsView = dialog.searchContactParent;
            if (resultsView != null && resultsView.getVisibility() == View.VISIBLE) {
              View view = dialog.searchContactParent;
              if (view != null) {
                view.setVisibility(View.GONE);
              }
            }
          }
          return;
        }
      case 21:
        {
          AdsWidget widget = (AdsWidget) primary;
          AdsWidget.bindAd(widget, (NativeAd) secondary, true);
          widget.setLoadSuccess(true);
          widget.setLoading(false);
          widget.setLoadTime(System.currentTimeMillis());
          return;
        }
      case 22:
        {
          ResultsPage page = (ResultsPage) primary;
          List items = (List) secondary;
          // The list is replaced in place, so the adapter keeps the same backing list.
          page.items.clear();
          page.items.addAll((Collection) items);
          // The empty view shows only for an empty list; the content view is shown either way.
          if (items.size() == 0) {
            View emptyView = page.emptyView;
            j0_2.k(emptyView);
            emptyView.setVisibility(View.VISIBLE);
          } else {
            View emptyView = page.emptyView;
            j0_2.k(emptyView);
            emptyView.setVisibility(View.GONE);
          }
          View contentView = page.contentView;
          j0_2.k(contentView);
          contentView.setVisibility(View.VISIBLE);
          h1_2 adapter = page.adapter;
          j0_2.k(adapter);
          adapter.notifyDataSetChanged();
          return;
        }
      case 23:
        {
          GalleryPage page = (GalleryPage) primary;
          List items = (List) secondary;
          int pageId = GalleryPage.pageId;
          // Copied first because current is the same list as page.items and is cleared next.
          ArrayList previous = new ArrayList<>();
          previous.addAll(page.items);
          ArrayList current = page.items;
          current.clear();
          current.addAll((Collection) items);
          h1_2 adapter = page.adapter;
          j0_2.k(adapter);
          adapter.notifyDataSetChanged();
          View emptyView = page.emptyView;
          j0_2.k(emptyView);
          emptyView.setVisibility(current.isEmpty() ? View.VISIBLE : View.GONE);
          // Frees the bitmaps of the items that were shown before.
          Iterator iterator = previous.iterator();
          j0_2.m(iterator, "iterator(...)");
          // Bitmaps are recycled only after the adapter has been switched to the new items.
          while (iterator.hasNext()) {
            PhotoItem item = (PhotoItem) iterator.next();
            item.getClass();
            Bitmap bitmap = item.bitmap;
            if (bitmap != null) {
              bitmap.recycle();
            }
          }
          return;
        }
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
    }
  }

  /**
   * Sets the same fields as the other constructor, with the arguments in reverse order; secondary
   * must be a Runnable.
   */
  public RunnableDispatcher(Runnable secondary, Object primary, int kind) {
    this.kind = kind;
    this.secondary = secondary;
    this.primary = primary;
  }
}
