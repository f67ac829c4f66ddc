package app.core;

import dramerex.dp1;
import dramerex.ja2;
import dramerex.ps2;

import android.app.WallpaperManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.adapter.PremiumClickListener;
import app.adapter.WallPaperAdapter;
import app.adapter.WidgetImageHolder;
import app.dispatch.DelayedInitRunnable;
import app.icons.ContactsHelper;
import app.icons.IconUtils;

import ads.appopen.AdLoadCallback;

import citycache.ContactsRepository;
import citycache.PreferenceEntry;
import citycache.SearchResultItem;

import com.android.launcher3.Launcher;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.consent_sdk.j0_2;
import com.welrovan.ioslauncher.activity.DefaultWallpaperActivity;
import com.welrovan.ioslauncher.activity.PendingActionRunnable;
import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog;
import com.welrovan.ioslauncher.view.BlurScreenLayout;
import com.welrovan.ioslauncher.view.LiquidGlassFolderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.logging.Logger;

import org.chromium.net.RequestFinishedInfo;

// Runs one of several small deferred actions, chosen by kind.
public final class TaskDispatcher implements Runnable {
    /**
     * kind picks the branch in run(); owner and payload are cast to that branch's types, so a
     * mismatched pair fails with ClassCastException at run time.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public TaskDispatcher(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = 0;
        // Kinds 0 to 20 have their own branches; any other value, negative ones included, falls to
        // the default request-observer branch.
        switch (i) {
            case 0:
                dp1.a((dp1) this.owner, (String) this.payload);
                return;
            case 1:
                ((ps2) this.owner).b((ja2) this.payload);
                return;
            case 2:
                a0.a0_2 tagKeys = (a0.a0_2) this.owner;
                View[] views = (View[]) this.payload;
                // A tag id of -1 means that tag is unused; otherwise every view gets the current
                // nanoTime under p, and every view's q tag is cleared.
                if (tagKeys.p != -1) {
                    for (View view : views) {
                        view.setTag(tagKeys.p, Long.valueOf(System.nanoTime()));
                    }
                }
                if (tagKeys.q != -1) {
                    int length = views.length;
                    while (i2 < length) {
                        views[i2].setTag(tagKeys.q, null);
                        i2++;
                    }
                    return;
                }
                return;
            case 3:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.owner;
                Context context = (Context) this.payload;
                profileInstallerInitializer.getClass();
                // On API 28 and up the main-looper handler comes from t1.h_2.a; older releases get
                // a plain Handler.
                Handler mainHandler = Build.VERSION.SDK_INT >= 28 ? t1.h_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is always 1000, so nextInt gives 0 to 999 and the delay is
                // 5000 to 5999 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                mainHandler.postDelayed(new DelayedInitRunnable(1, context), nextInt + 5000);
                return;
            case 4: {
                v1.o_2 client = (v1.o_2) this.owner;
                String[] tables = (String[]) this.payload;
                int unusedStatic = v1.m_2.b;
                j0_2.n(client, "this$0");
                j0_2.n(tables, "$tables");
                v1.k_2 tracker = client.b;
                // The tracker gets a copy of the table names, so later writes to the caller's
                // array don't reach it.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                j0_2.n(tablesCopy, "tables");
                // The observer map is walked while holding tracker.j's lock, so no other thread
                // holding that lock can change it mid-walk; the method returns when the entries
                // run out.
                synchronized (tracker.j) {
                    Iterator iterator = tracker.j.iterator();
                    while (true) {
                        m.f_2 entries = (m.f_2) iterator;
                        if (!entries.hasNext()) {
                            return;
                        }
                        Map.Entry entry = (Map.Entry) entries.next();
                        j0_2.m(entry, "(observer, wrapper)");
                        v1.l_2 key = (v1.l_2) entry.getKey();
                        v1.j_2 value = (v1.j_2) entry.getValue();
                        key.getClass();
                    }
                }
            }
            case 5: {
                v1.r_2 interceptor = (v1.r_2) this.owner;
                String sql = (String) this.payload;
                j0_2.n(interceptor, "this$0");
                j0_2.n(sql, "$query");
                throw null;
            }
            case 6: {
                k2.g_2 callback = (k2.g_2) this.owner;
                k2.j_2 result = (k2.j_2) this.payload;
                WeakHashMap cache = k2.h_2.a;
                callback.onSuccess(result);
                return;
            }
            case 7: {
                n2.h0_2 worker = (n2.h0_2) this.owner;
                Future future = (r8.o0_2) this.payload;
                // Cancels with interruption only when the worker's p.a_3 is an x2.a_2; otherwise
                // the future is left running.
                if (worker.p.a_3 instanceof x2.a_2) {
                    future.cancel(true);
                }
                return;
            }
            case 8: {
                a3.y_2 fontCallback = (a3.y_2) this.owner;
                Typeface typeface = (Typeface) this.payload;
                ConcurrentHashMap typefaceCache = a3.z_2.a;
                fontCallback.a(typeface);
                return;
            }
            case 9:
                Launcher.onBitmapReady((Launcher) this.owner, (Bitmap) this.payload);
                return;
            case 10:
                int serviceConstant = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) this.owner).jobFinished((JobParameters) this.payload, false);
                return;
            case 11: {
                r8.u_2 futureState = (r8.u_2) this.owner;
                o8.r_2 outcome = (o8.r_2) this.payload;
                Logger logger = r8.u_2.o;
                futureState.s(outcome);
                return;
            }
            case 12: {
                q9.q_2 lazySet = (q9.q_2) this.owner;
                z9.a_2 provider = (z9.a_2) this.payload;
                Object element = provider;
                synchronized (lazySet) {
                    Set target;
                    // The lock on lazySet keeps the null check and the add together. While b is
                    // null, the provider itself goes into a; once b is set, provider.get() is
                    // called and its result goes into b.
                    if (lazySet.b == null) {
                        target = lazySet.a;
                    } else {
                        target = lazySet.b;
                        element = provider.get();
                    }
                    target.add(element);
                }
                return;
            }
            case 13:
                r9.a_2 threadSettings = (r9.a_2) this.owner;
                Runnable runnable = (Runnable) this.payload;
                // Priority and StrictMode policy are set on the current thread before the runnable
                // runs; a null policy leaves the existing policy in place.
                android.os.Process.setThreadPriority(threadSettings.c);
                StrictMode.ThreadPolicy threadPolicy = threadSettings.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 14:
                DefaultWallpaperActivity.setWallpaperBitmap((WallpaperManager) this.owner, (DefaultWallpaperActivity) this.payload);
                return;
            case 15:
                ((View) this.owner).animate().scaleX(1.0f).scaleY(1.0f).setDuration(140L).withEndAction(new PendingActionRunnable((vc.a_2) this.payload, 3)).start();
                return;
            case 16: {
                PremiumClickListener clickListener = (PremiumClickListener) this.owner;
                PreferenceEntry wallpaperEntry = (PreferenceEntry) this.payload;
                WidgetImageHolder holder = clickListener.holder;
                View selectedView = holder.adapter.selectedView;
                // The previous check mark is hidden before this holder's is shown, so at most one
                // check is visible.
                if (selectedView != null) {
                    selectedView.setVisibility(View.GONE);
                }
                WallPaperAdapter adapter = holder.adapter;
                View checkView = holder.checkView;
                adapter.selectedView = checkView;
                checkView.setVisibility(View.VISIBLE);
                // An entry with a null value changes only the check mark; nothing is saved.
                if (wallpaperEntry.value != null) {
                    Context holderContext = holder.itemView.getContext();
                    String wallpaper = wallpaperEntry.value;
                    String prefKey = IconUtils.PREF_KEY;
                    j0_2.n(holderContext, "context");
                    // Mode 0 is MODE_PRIVATE; apply() writes to disk asynchronously, and
                    // selectedWallpaper is updated right away.
                    SharedPreferences.Editor editor = holderContext.getSharedPreferences("wallpaper", 0).edit();
                    editor.putString("wallpaper", wallpaper);
                    editor.apply();
                    adapter.selectedWallpaper = wallpaperEntry.value;
                }
                return;
            }
            case 17: {
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.owner;
                Context adContext = (Context) this.payload;
                adLoadCallback.loader.load(adContext);
                return;
            }
            case 18: {
                CharSequence text = (CharSequence) this.owner;
                SearchFullScreenDialog dialog = (SearchFullScreenDialog) this.payload;
                ContactsHelper contactsHelper = ContactsHelper.INSTANCE;
                ArrayList allContacts = ContactsRepository.allContacts;
                String query = text.toString();
                j0_2.n(allContacts, "allContacts");
                j0_2.n(query, "query");
                Object results;
                // An empty query skips the contact scan and posts an empty list as the result.
                if (query.length() != 0) {
                    String normalizedQuery = query.trim().toLowerCase(Locale.ROOT);
                    j0_2.m(normalizedQuery, "toLowerCase(...)");
                    ArrayList matches = new ArrayList<>();
                    for (SearchResultItem contact : (ArrayList<SearchResultItem>) allContacts) {
                        // Contacts are checked in list order and the scan stops at three matches,
                        // so the first three hits win.
                        if (matches.size() >= 3) {
                            break;
                        }
                        String name = contact.title;
                        String number = "";
                        // A null name or number is treated as an empty string, so the match checks
                        // below never see null.
                        if (name == null) {
                            name = "";
                        }
                        // Names are trimmed and lowercased with Locale.ROOT, matching
                        // the query's treatment. Numbers are compared with the raw query.
                        String normalizedName = name.trim().toLowerCase(Locale.ROOT);
                        j0_2.m(normalizedName, "toLowerCase(...)");
                        String contactNumber = contact.description;
                        if (contactNumber != null) {
                            number = contactNumber;
                        }
                        boolean nameMatches = normalizedName.contains(normalizedQuery);
                        boolean numberMatches = number.contains(query);
                        if (!nameMatches && !numberMatches) {
                            continue;
                        }
                        // Each match is a new item carrying the query, so entries in the shared
                        // allContacts list are not modified.
                        SearchResultItem match = new SearchResultItem();
                        match.title = contact.title;
                        match.description = contact.description;
                        match.query = query;
                        matches.add(match);
                    }
                    results = matches;
                } else {
                    results = java.util.Collections.emptyList();
                }
                // The results are posted to the dialog's main handler as kind 20, whatever list
                // was chosen above.
                dialog.getMainHandler().post(new RunnableDispatcher(20, results, dialog));
                return;
            }
            case 19: {
                BlurScreenLayout blurLayout = (BlurScreenLayout) this.owner;
                BitmapDrawable drawable = (BitmapDrawable) this.payload;
                // Pending blur callbacks are dropped first, so one queued earlier can't run after
                // this background is set.
                blurLayout.blurHandler.removeCallbacksAndMessages(null);
                blurLayout.setBackground(drawable);
                return;
            }
            case 20:
                LiquidGlassFolderView liquidGlassFolderView = (LiquidGlassFolderView) this.owner;
                Bitmap bitmap = (Bitmap) this.payload;
                int privateFlags = LiquidGlassFolderView.PrivateFlags;
                // Recycled under the view's lock; a null bitmap is skipped.
                synchronized (liquidGlassFolderView) {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
                return;
            default:
                fe.j1_2 requestObserver = (fe.j1_2) this.owner;
                RequestFinishedInfo requestFinishedInfo = (RequestFinishedInfo) this.payload;
                // An exception from the observer is logged and swallowed, so it never reaches the
                // thread running this task.
                try {
                    requestObserver.onRequestFinished(requestFinishedInfo);
                    return;
                } catch (Exception e) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", e);
                    return;
                }
        }
    }
}
