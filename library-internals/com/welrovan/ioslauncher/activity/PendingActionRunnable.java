// Cut from src/main/java/com/welrovan/ioslauncher/activity/PendingActionRunnable.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 4-5
import android.util.Log;
import android.view.ViewGroup;
// ---- first-commit lines 7-10
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
// ---- first-commit lines 19-19
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
// ---- first-commit lines 24-33
import attachers.Pager2Binding;
import functions.Action;
import indicators.IndicatorBase;
import indicators.PageChangeHelper;
import indicators.PagerBinding;
import network.GalleryPresenter;
import network.SearchResultUpdate;
import network.SerialExecutor;
import network.TrafficLogTask;
import paging.PageCallbackAdapter;
// ---- first-commit lines 35-39

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import kotlin.jvm.internal.Intrinsics;
// ---- first-commit lines 61-66
            case 0:
                /**
                 * Action 0 casts the target to SplashLanguageActivity; as in every case, a target
                 * built with a mismatched action number fails the cast only when run.
                 */
                SplashLanguageActivity.showAdOnActivity((SplashLanguageActivity) obj);
                return;
            case 1:
                WallPaperActivity.resetTakePicture((WallPaperActivity) obj);
                return;
// ---- first-commit lines 117-249
            case 10:
                /**
                 * Action 10 makes the indicator's dot views match the pager's page count, then
                 * resizes the dots and re-registers the page-change callback so the current page
                 * is marked.
                 */
                IndicatorBase indicator = (IndicatorBase) obj;
                int i5 = IndicatorBase.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(indicator, "this$0");
                ArrayList arrayList = indicator.dots;
                int size = arrayList.size();
                PagerBinding binding = indicator.pager;
                Intrinsics.checkNotNull(binding);
                /**
                 * Too few dots: add exactly the difference, so 3 dots on a 5-page pager gets 2
                 * more.
                 */
                if (size < ((Pager2Binding) binding).getCount()) {
                    PagerBinding binding2 = indicator.pager;
                    Intrinsics.checkNotNull(binding2);
                    indicator.addDots(((Pager2Binding) binding2).getCount() - arrayList.size());
                } else if (arrayList.size() > ((Pager2Binding) indicator.pager).getCount()) {
                    PagerBinding binding3 = indicator.pager;
                    Intrinsics.checkNotNull(binding3);
                    int count = ((Pager2Binding) binding3).getCount();
                    // Too many dots: drop the last layout child and the last list entry together
                    // until the counts match; 5 dots on 3 pages loops twice, keeping views and
                    // list in step.
                    for (int size2 = arrayList.size(); size2 > count; size2--) {
                        ViewGroup viewGroup = ((DotsIndicator) indicator).linearLayout;
                        if (viewGroup != null) {
                            viewGroup.removeViewAt(viewGroup.getChildCount() - 1);
                            ArrayList arrayList2 = ((DotsIndicator) indicator).dots;
                            arrayList2.remove(arrayList2.size() - 1);
                        } else {
                            // An unset linearLayout makes the Kotlin helper throw, so removal
                            // never goes on without a layout.
                            Intrinsics.throwUninitializedPropertyAccessException("linearLayout");
                            throw null;
                        }
                    }
                }
                /**
                 * Refresh runs after the count is fixed, so it sees the final dot list.
                 */
                indicator.refreshDots();
                /**
                 * Each dot view is passed along with dotSize truncated to an int.
                 */
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    j0_2.i0((ImageView) it.next(), (int) indicator.dotSize);
                }
                PagerBinding binding4 = indicator.pager;
                Intrinsics.checkNotNull(binding4);
                ViewPager2 viewPager2 = ((Pager2Binding) binding4).viewPager;
                Intrinsics.checkNotNullParameter(viewPager2, "<this>");
                RecyclerView.Adapter adapter = viewPager2.getAdapter();
                /**
                 * A missing adapter counts as zero items, so a pager with no pages gets no
                 * callback.
                 */
                if ((adapter != null ? adapter.getItemCount() : 0) > 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    PagerBinding binding5 = indicator.pager;
                    Intrinsics.checkNotNull(binding5);
                    Pager2Binding pager2Binding = (Pager2Binding) binding5;
                    PageCallbackAdapter oldCallback = pager2Binding.pageCallback;
                    // The old callback is removed before a new one is added, so running action 10
                    // again does not stack listeners.
                    if (oldCallback != null) {
                        ((List) pager2Binding.viewPager.c.b).remove(oldCallback);
                    }
                    PageChangeHelper helper = new PageChangeHelper((DotsIndicator) indicator);
                    PagerBinding binding6 = indicator.pager;
                    Intrinsics.checkNotNull(binding6);
                    Pager2Binding pager2Binding2 = (Pager2Binding) binding6;
                    PageCallbackAdapter newCallback = new PageCallbackAdapter(helper, 1);
                    pager2Binding2.pageCallback = newCallback;
                    ((List) pager2Binding2.viewPager.c.b).add(newCallback);
                    PagerBinding binding7 = indicator.pager;
                    Intrinsics.checkNotNull(binding7);
                    // Reporting a scroll at the current item with offset 0 marks the current page
                    // at once instead of waiting for a swipe.
                    helper.onPageScrolled(((Pager2Binding) binding7).viewPager.getCurrentItem(), 0.0f);
                    return;
                }
                return;
            case 11:
                ((SearchResultUpdate) obj).counter++;
                return;
            case 12:
                TrafficLogTask trafficLogTask = (TrafficLogTask) obj;
                trafficLogTask.getClass();
                /**
                 * A RuntimeException from building the traffic info or from the logger is logged
                 * at info level and swallowed, so logging never fails this run.
                 */
                try {
                    GalleryPresenter galleryPresenter = trafficLogTask.presenter;
                    galleryPresenter.logger.log(galleryPresenter.requestInfo, trafficLogTask.buildTrafficInfo());
                    return;
                } catch (RuntimeException e) {
                    int i6 = GalleryPresenter.sequence;
                    Log.i("a1", "Error while trying to log CronetTrafficInfo: ", e);
                    return;
                }
            default:
                // Drains the queued tasks one by one; on failure the drain is rescheduled.
                SerialExecutor serialExecutor = (SerialExecutor) obj;
                Runnable runnable;
                /**
                 * running and the queue are touched only under the queue's lock; a drain already
                 * in progress makes this call return, so two calls of this drain never run tasks
                 * at once.
                 */
                synchronized (serialExecutor.queue) {
                    if (serialExecutor.running) {
                        return;
                    }
                    runnable = (Runnable) serialExecutor.queue.pollFirst();
                    // The flag stays true only while a task was taken; an empty queue clears it so
                    // a later submission can start a new drain.
                    serialExecutor.running = runnable != null;
                }
                while (runnable != null) {
                    try {
                        // Tasks run outside the lock, so other threads can keep queuing while one
                        // executes.
                        runnable.run();
                    } catch (Throwable th) {
                        synchronized (serialExecutor.queue) {
                            serialExecutor.running = false;
                            try {
                                // If the executor rejects the fresh drain it is dropped silently;
                                // either way the task's throwable is rethrown after the lock is
                                // released.
                                serialExecutor.executor.execute(serialExecutor.drainTask);
                            } catch (RejectedExecutionException unused) {
                            }
                        }
                        throw th;
                    }
                    synchronized (serialExecutor.queue) {
                        // Polling and setting the flag in one locked step keeps running true
                        // exactly while this loop holds a task.
                        runnable = (Runnable) serialExecutor.queue.pollFirst();
                        serialExecutor.running = runnable != null;
                    }
                }
                return;
