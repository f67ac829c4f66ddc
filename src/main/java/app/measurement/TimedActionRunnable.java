/*
 * Delivers a timestamp to one of three targets chosen by action. With 0 it records the timestamp
 * as the last time on a ServiceTimeTarget; with 1 it starts a session and submits a new
 * AtomicReference to the runtime's executor. Any other value handles an activity pause. The target
 * must be the type its action casts to, or run throws ClassCastException.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.v3;

import java.util.concurrent.atomic.AtomicReference;

public final class TimedActionRunnable implements Runnable {
    public final int action;
    public final TimedTarget target;
    public final long timestamp;

    public TimedActionRunnable(TimedTarget target, long timestamp, int action) {
        this.action = action;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        long millis = this.timestamp;
        int action = this.action;
        TimedTarget target = this.target;
        switch (action) {
            case 0:
                ((ServiceTimeTarget) target).setLastTime(millis);
                return;
            case 1:
                SessionStarter starter = (SessionStarter) target;
                starter.startSession(millis, true);
                ((AppMeasurementRuntime) starter.runtime).executor().submit(new AtomicReference());
                return;
            default:
                ActivityTracker tracker = (ActivityTracker) target;
                tracker.checkReady();
                tracker.ensureNotMainThread();
                AppMeasurementRuntime runtime = (AppMeasurementRuntime) tracker.runtime;
                Logger logger = runtime.logger;
                AppMeasurementRuntime.ensureInitialized(logger);
                Long valueOf = Long.valueOf(millis);
                logger.debug.logWithValue(valueOf, "Activity paused, time");
                v3 timer = tracker.timer;
                ((AppMeasurementRuntime) ((ActivityTracker) timer.c).runtime).clock.getClass();
                // The current wall-clock time is read next to the pause timestamp, and both go
                // into the pause task.
                long currentTimeMillis = System.currentTimeMillis();
                PauseTimerRunnable pauseTask = new PauseTimerRunnable(timer, currentTimeMillis, millis);
                // The pause task is assigned to the timer and then posted on the tracker's
                // handler, to run 2000 ms later.
                timer.b = pauseTask;
                ((ActivityTracker) timer.c).handler.postDelayed(pauseTask, 2000);
                // The session callback starts only when the runtime config reports enabled;
                // otherwise the method ends after posting.
                if (runtime.config.isEnabled()) {
                    tracker.sessionState.callback.start();
                    return;
                }
                return;
        }
    }
}
