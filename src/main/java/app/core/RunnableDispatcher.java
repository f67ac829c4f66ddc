/*
 * Runnable that carries a kind code and two untyped values. When run, it casts both values to the
 * types that kind's branch expects and does that one job: ad setup, icon-cache or loader
 * hand-offs, a text fade, purchase notices, or refreshing search, calendar or contact lists. Each
 * branch reads only the shared fields and returns, so one instance does the same single job each
 * time it runs.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import app.adapter.ContactAdapter;

import app.adinit.InitConfig;
import app.adinit.InitConfigBuilder;
import app.ads.Provider2;
import app.ads.InitListener;
import app.adstart.AdsStarter;
import app.animation.AnimationEndListener;
import app.billing.BillingDataSource;
import app.billing.PurchaseCallback;
import app.adapter.ContactListAdapter;
import app.widget.CalendarWidget;
import app.widget.ContactWidget;
import app.widget.EventListAdapter;
import citycache.SearchResultItem;

import com.android.launcher3.AppInfo;
import com.android.launcher3.IconCache;
import com.android.launcher3.model.LoaderResults;
import com.pritelix.bouncy.HelloView;
import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog;
import com.launcheriphone.ioslauncher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/** Runs one of several small tasks, picked by {@code kind}, on two captured values. */
public final class RunnableDispatcher implements Runnable {
  /**
   * Selects the branch in run(). Values without a case do nothing.
   */
  public final int kind;
  /**
   * Cast to the type the chosen branch expects; a value of another type throws ClassCastException
   * in run().
   */
  public final Object primary;
  /**
   * Second captured value, cast per branch like primary; in kind 14 it is the TextView to fade.
   */
  public final Object secondary;

  /**
   * Arguments are stored as given; nothing is checked until run() casts them.
   */
  public RunnableDispatcher(int kind, Object primary, Object secondary) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    switch (kind) {
      case 11:
        {
          Context context = (Context) primary;
          Provider2 provider = (Provider2) secondary;
          try {
            String appId = context.getString(R.string.admob_app_id);
            InitConfigBuilder configBuilder = new InitConfigBuilder(appId);
            Object settings = configBuilder.settings;
            Bundle extras = configBuilder.extras;
            String builtAppId = configBuilder.appId;
            AdsStarter.initialize(
                context, new InitConfig(builtAppId, settings, extras), new InitListener(0));
            // The completion is posted to the main looper, so it runs on the UI thread after
            // this call returns.
            Looper mainLooper = Looper.getMainLooper();
            // Reached only if initialize returns without throwing; a throw anywhere above skips
            // this post too.
            new Handler(mainLooper).post(new TaskRunnable(provider, 21));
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
          // When helloView.c is false, nothing is shown or animated.
          if (helloView.c) {
            // Shows element b of helloView.a; b must be a valid index or this throws
            // ArrayIndexOutOfBoundsException.
            textView.setText(helloView.a[helloView.b]);
            ObjectAnimator fadeIn =
                ObjectAnimator.ofFloat(textView, "alpha", new float[] {0.0F, 1.0F});
            fadeIn.setDuration(500L);
            ObjectAnimator fadeOut =
                ObjectAnimator.ofFloat(textView, "alpha", new float[] {1.0F, 0.0F});
            fadeOut.setDuration(500L);
            fadeOut.setStartDelay(2000L);
            AnimatorSet set = new AnimatorSet();
            // Timeline: fade in over 500 ms, wait 2000 ms, fade out over 500 ms. One cycle
            // therefore takes 3000 ms before AnimationEndListener hears the end.
            set.playSequentially(fadeIn, fadeOut);
            set.addListener(new AnimationEndListener(helloView, 0));
            set.start();
          }
          return;
        }
      case 19:
        {
          BillingDataSource dataSource = (BillingDataSource) primary;
          String purchaseId = (String) secondary;
          // Every listener hears of the acknowledged purchase.
          for (PurchaseCallback callback : (HashSet<PurchaseCallback>) dataSource.ownedItemCallbacks) {
            callback.acknowledgedPurchase(purchaseId);
          }
          return;
        }
      case 20:
        {
          List found = (List) primary;
          SearchFullScreenDialog dialog = (SearchFullScreenDialog) secondary;
          // A non-empty result shows the contact section and replaces its rows. An empty one only
          // hides the section and leaves the old rows in contactList.
          if (found.size() > 0) {
            View resultsView = dialog.searchContactParent;
            if (!(resultsView != null && resultsView.getVisibility() == View.VISIBLE)) {
              View view = dialog.searchContactParent;
              if (view != null) {
                view.setVisibility(View.VISIBLE);
              }
            }
            // The list is cleared and refilled in place rather than replaced, so any holder of
            // this same list sees the new rows.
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
      case 22:
        {
          CalendarWidget page = (CalendarWidget) primary;
          List items = (List) secondary;
          // The event list is replaced in place before the views change. An empty list shows the
          // no-event view, and a non-empty one hides it.
          page.eventList.clear();
          page.eventList.addAll((Collection) items);
          if (items.size() == 0) {
            View emptyView = page.getNoEvent();
            Intrinsics.checkNotNull(emptyView);
            emptyView.setVisibility(View.VISIBLE);
          } else {
            View emptyView = page.getNoEvent();
            Intrinsics.checkNotNull(emptyView);
            emptyView.setVisibility(View.GONE);
          }
          // The content view is shown in both cases. Each checkNotNull here throws if the page's
          // view or adapter is still null.
          View contentView = page.getEventAll();
          Intrinsics.checkNotNull(contentView);
          contentView.setVisibility(View.VISIBLE);
          EventListAdapter adapter = page.adapter;
          Intrinsics.checkNotNull(adapter);
          adapter.notifyDataSetChanged();
          return;
        }
      case 23:
        {
          ContactWidget page = (ContactWidget) primary;
          List items = (List) secondary;
          int pageId = ContactWidget.DEFAULT_FLAG;
          // Copied first because current is the same list as page.contacts and is cleared next.
          ArrayList previous = new ArrayList<>();
          previous.addAll(page.contacts);
          ArrayList current = page.contacts;
          current.clear();
          current.addAll((Collection) items);
          ContactListAdapter adapter = page.adapter;
          Intrinsics.checkNotNull(adapter);
          adapter.notifyDataSetChanged();
          View emptyView = page.getNoContact();
          Intrinsics.checkNotNull(emptyView);
          // Worked case: two old contacts and an empty new list leave current empty. The
          // no-contact view then shows, and both old bitmaps are recycled below.
          emptyView.setVisibility(current.isEmpty() ? View.VISIBLE : View.GONE);
          // Frees the bitmaps of the items that were shown before.
          Iterator iterator = previous.iterator();
          Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
          while (iterator.hasNext()) {
            SearchResultItem item = (SearchResultItem) iterator.next();
            item.getClass();
            Bitmap bitmap = item.icon;
            // A null icon is skipped; after recycle() the bitmap can no longer be drawn.
            if (bitmap != null) {
              bitmap.recycle();
            }
          }
          return;
        }
    }
  }
}
