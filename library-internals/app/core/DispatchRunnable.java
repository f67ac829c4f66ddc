// Cut from src/main/java/app/core/DispatchRunnable.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 2-3

import dramerex.lf1;
// ---- first-commit lines 17-17
import android.os.RemoteException;
// ---- first-commit lines 26-29
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.work.CoroutineWorker;
// ---- first-commit lines 37-38
import callbacks.CallbackDispatcher;

// ---- first-commit lines 45-45
import com.google.android.gms.internal.consent_sdk.i0_2;
// ---- first-commit lines 47-47
import com.welrovan.ioslauncher.view.SearchAnimView;
// ---- first-commit lines 52-52
import com.welrovan.ioslauncher.widget.weather.WeatherDailyView;
// ---- first-commit lines 55-57
import compat.VibrationUtils;

import coroutines.CancellableJob;
// ---- first-commit lines 60-63

import executor.SerialExecutor;

import future.ListBuilderImpl;
// ---- first-commit lines 76-88
import loader.DataLoader;

import menu.ExpandedMenuItem;

import room.ChangeTracker;
import room.InvalidationService;
import room.MultiInstanceClient;
import room.TableObserver;
import room.TableStates;
import room.TrackerTask;

import tasks.PendingTask;

// ---- first-commit lines 90-92
import ui.ViewReference;

import work.TaskScheduler;
import kotlin.jvm.internal.Intrinsics;
// ---- first-commit lines 113-191
            case 0:
                ((lf1) this.target).c();
                return;
            /**
             * Case 1 collapses whatever action view the toolbar's M holder currently points at
             * through its b field.
             */
            case 1:
                androidx.appcompat.widget.x3 menuItem = ((Toolbar) this.target).M;
                ExpandedMenuItem collapseActionView = null;
                /**
                 * Either M or its b may be null, meaning nothing is expanded; both checks keep
                 * collapseActionView from being called on null.
                 */
                if (menuItem != null) {
                    collapseActionView = menuItem.b;
                }
                if (collapseActionView != null) {
                    collapseActionView.collapseActionView();
                }
                return;
            case 2:
                ((androidx.appcompat.widget.g4_2) this.target).a();
                return;
            case 3:
                ((PendingTask) this.target).execute();
                return;
            case 4:
                /**
                 * Case 4 passes the target as a Context to i0_2.H, together with a new
                 * CallbackDispatcher of type 5, the shared i0_2.d value and false.
                 */
                i0_2.H((Context) this.target, new CallbackDispatcher(5), i0_2.d, false);
                return;
            case 5:
                FragmentHelpers.throwIfNonNull(this.target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 6:
                /**
                 * Case 6 takes syncLock and then the TableStates monitor inside it; any other code
                 * needing both must take them in this order or two threads can deadlock. Under
                 * both locks it marks the tracker as not initialized, clears every observed flag
                 * and sets needsSync.
                 */
                ChangeTracker changeTracker = (ChangeTracker) this.target;
                synchronized (changeTracker.syncLock) {
                    changeTracker.initialized = false;
                    TableStates tableStates = changeTracker.tableStates;
                    synchronized (tableStates) {
                        Arrays.fill(tableStates.observedFlags, false);
                        tableStates.needsSync = true;
                    }
                }
                return;
            case 7:
                /**
                 * Case 7 does nothing when no service is bound; otherwise it registers the
                 * callback under the client's name, keeps the returned id in clientId, and only
                 * then attaches the observer to the tracker.
                 */
                MultiInstanceClient client = (MultiInstanceClient) this.target;
                Intrinsics.checkNotNullParameter(client, "this$0");
                try {
                    InvalidationService service = client.service;
                    if (service != null) {
                        client.clientId = service.registerCallback(client.callback, client.name);
                        ChangeTracker tracker = client.tracker;
                        TableObserver observer = client.observer;
                        // If observer is still null here, registration has already happened but
                        // the observer is never added, and an UninitializedPropertyAccessException
                        // is thrown.
                        if (observer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("observer");
                            throw null;
                        }
                        tracker.addObserver(observer);
                    }
                    return;
                } catch (RemoteException e) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                    return;
                }
            case 8:
                Intrinsics.checkNotNullParameter((TrackerTask) this.target, "this$0");
                throw null;
            case 9:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                Intrinsics.checkNotNullParameter(coroutineWorker, "this$0");
                /**
                 * Case 9 calls e.c(null) only when f's a_3 is a ListBuilderImpl; any other value
                 * leaves the worker untouched.
                 */
                if ((coroutineWorker.f.a_3 instanceof ListBuilderImpl)) {
                    coroutineWorker.e.c(null);
                    return;
                }
                return;
            case 10:
                CancellableJob job = (CancellableJob) this.target;
                /**
                 * Case 10 cancels the job with no cause.
                 */
                Intrinsics.checkNotNullParameter(job, "$job");
                job.cancel(null);
                return;
// ---- first-commit lines 222-241
            case 15:
                /**
                 * Case 15 wraps the scheduler in a type-10 TaskDispatcher2 and queues it on the
                 * scheduler's executor instead of running it here; the executor must be a
                 * SerialExecutor or the cast throws ClassCastException.
                 */
                TaskScheduler scheduler = (TaskScheduler) this.target;
                scheduler.getClass();
                TaskDispatcher2 taskDispatcher2 = new TaskDispatcher2(scheduler, 10);
                SerialExecutor serialExecutor = (SerialExecutor) scheduler.executor;
                serialExecutor.enqueue(taskDispatcher2);
                return;
            case 16:
                DataLoader dataLoader = (DataLoader) this.target;
                Object lock = DataLoader.LOCK;
                dataLoader.load(false);
                return;
            case 17:
                ViewReference viewReference = (ViewReference) this.target;
                /**
                 * Case 17 treats viewReference.view as a SearchAnimView and asks the input method
                 * service to show the keyboard for its searchEdit field; flag 1 is
                 * InputMethodManager.SHOW_IMPLICIT.
                 */
                SearchAnimView searchAnimView = (SearchAnimView) viewReference.view;
                Object systemService = searchAnimView.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput(searchAnimView.searchEdit, 1);
                return;
// ---- first-commit lines 521-521
                direction = SearchAdsWidget.DEFAULT_FLAG;
// ---- first-commit lines 523-525
                return;
            default:
                /**
                 * Any type that no case above matches loads ads for the target WeatherDailyView.
                 */
                WeatherDailyView.runLoadAds((WeatherDailyView) this.target);
