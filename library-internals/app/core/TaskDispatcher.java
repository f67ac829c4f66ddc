// Cut from src/main/java/app/core/TaskDispatcher.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 3-8
import dramerex.dp1;
import dramerex.ja2;
import dramerex.ps2;

import android.app.WallpaperManager;
import android.app.job.JobParameters;
// ---- first-commit lines 14-18
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
// ---- first-commit lines 21-22
import androidx.profileinstaller.ProfileInstallerInitializer;

// ---- first-commit lines 26-26
import app.dispatch.DelayedInitRunnable;
// ---- first-commit lines 37-37
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
// ---- first-commit lines 39-39
import com.welrovan.ioslauncher.activity.DefaultWallpaperActivity;
// ---- first-commit lines 43-43
import com.welrovan.ioslauncher.view.LiquidGlassFolderView;
// ---- first-commit lines 46-47
import java.util.Arrays;
import java.util.Iterator;
// ---- first-commit lines 49-52
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
// ---- first-commit lines 54-57
import java.util.concurrent.Future;
import java.util.logging.Logger;

import org.chromium.net.RequestFinishedInfo;
import kotlin.jvm.internal.Intrinsics;
// ---- first-commit lines 82-172
            case 0:
                dp1.a((dp1) this.owner, (String) this.payload);
                return;
            case 1:
                ((ps2) this.owner).b((ja2) this.payload);
                return;
            case 2:
                /**
                 * Stamps every view with the current System.nanoTime() under tag key p, then
                 * clears tag key q on every view. A key of -1 skips that step.
                 */
                a0.a0_2 tagKeys = (a0.a0_2) this.owner;
                View[] views = (View[]) this.payload;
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
                /**
                 * On API 28 and later the main-thread Handler comes from t1.h_2.a. Older levels
                 * use a plain Handler on the main looper.
                 */
                Handler mainHandler = Build.VERSION.SDK_INT >= 28 ? t1.h_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                /**
                 * Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the runnable is posted
                 * 5000 to 5999 ms later. For example, a draw of 250 posts it after 5250 ms.
                 */
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                mainHandler.postDelayed(new DelayedInitRunnable(1, context), nextInt + 5000);
                return;
            case 4: {
                v1.o_2 client = (v1.o_2) this.owner;
                String[] tables = (String[]) this.payload;
                int unusedStatic = v1.m_2.b;
                Intrinsics.checkNotNullParameter(client, "this$0");
                Intrinsics.checkNotNullParameter(tables, "$tables");
                v1.k_2 tracker = client.b;
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                Intrinsics.checkNotNullParameter(tablesCopy, "tables");
                // Observers are walked while the lock on tracker.j, the observer collection
                // itself, is held, so code that locks the collection to add or remove observers
                // waits until the walk ends. The branch returns once the iterator is exhausted.
                synchronized (tracker.j) {
                    Iterator iterator = tracker.j.iterator();
                    while (true) {
                        m.f_2 entries = (m.f_2) iterator;
                        if (!entries.hasNext()) {
                            return;
                        }
                        Map.Entry entry = (Map.Entry) entries.next();
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        v1.l_2 key = (v1.l_2) entry.getKey();
                        v1.j_2 value = (v1.j_2) entry.getValue();
                        key.getClass();
                    }
                }
            }
            case 5: {
                v1.r_2 interceptor = (v1.r_2) this.owner;
                String sql = (String) this.payload;
                Intrinsics.checkNotNullParameter(interceptor, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$query");
                throw null;
            }
            case 6: {
                k2.g_2 callback = (k2.g_2) this.owner;
                k2.j_2 result = (k2.j_2) this.payload;
                WeakHashMap cache = k2.h_2.a;
                // Hands the result straight to the callback's onSuccess on whichever thread runs
                // this task.
                callback.onSuccess(result);
                return;
            }
            case 7: {
                n2.h0_2 worker = (n2.h0_2) this.owner;
                Future future = (r8.o0_2) this.payload;
                // The future is cancelled, with interruption allowed, only when the worker's p.a_3
                // is an x2.a_2. Otherwise it is left running.
                if (worker.p.a_3 instanceof x2.a_2) {
                    future.cancel(true);
                }
                return;
            }
// ---- first-commit lines 183-227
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
                // Under the set's lock: while b is null, the provider itself is added to a and
                // stays unresolved. Once b exists, provider.get() is called right away and its
                // value goes into b instead.
                synchronized (lazySet) {
                    Set target;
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
                /**
                 * The priority and StrictMode policy are applied to the current thread before the
                 * runnable, so it runs under them. A null policy leaves the thread's existing
                 * policy in place.
                 */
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
// ---- first-commit lines 332-354
            case 20:
                LiquidGlassFolderView liquidGlassFolderView = (LiquidGlassFolderView) this.owner;
                Bitmap bitmap = (Bitmap) this.payload;
                int privateFlags = LiquidGlassFolderView.PrivateFlags;
                /**
                 * Recycling happens while the view's monitor is held, so it is serialized with
                 * other code that synchronizes on the same view. A null bitmap is skipped.
                 */
                synchronized (liquidGlassFolderView) {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
                return;
            default:
                fe.j1_2 requestObserver = (fe.j1_2) this.owner;
                RequestFinishedInfo requestFinishedInfo = (RequestFinishedInfo) this.payload;
                /**
                 * Any Exception from the observer is logged under the tag HttpEngineWrapper and
                 * swallowed, so a failing observer does not propagate to whoever runs this task.
                 */
                try {
                    requestObserver.onRequestFinished(requestFinishedInfo);
                    return;
                } catch (Exception e) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", e);
                    return;
                }
