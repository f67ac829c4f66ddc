/*
 * Draws an analog clock as a Drawable whose hands are the levels of rotate layers in a layered
 * drawable resource. Until all three hands are set, draw and updateAngles do nothing. Each draw
 * sets the hand levels from the current time and draws the layers scaled about the centre. While
 * the clock is enabled, draw then schedules run for the next whole second of uptime, and run
 * invalidates when a level changed, which leads to the next draw. Visibility changes switch this
 * ticking on and off.
 */
package com.android.launcher3.clock;

import app.core.ClockCallable;
import app.core.TaskDispatcher2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.SystemClock;

import com.launcheriphone.ioslauncher.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;

public final class IOSClock extends Drawable implements Runnable {

    /**
     * Layers 1 to 3 hold the hands; any other layers are drawn unchanged.
     */
    private LayerDrawable mDrawable;
    private RotateDrawable hourDrawable;
    private RotateDrawable minuteDrawable;
    private RotateDrawable secondDrawable;
    /**
     * Reused on each updateAngles call instead of allocating a Calendar per tick.
     */
    private final Calendar mCurrentTime;
    private boolean enableClock = true;

    /**
     * The last bounds given to this drawable, kept so they can be applied to mDrawable if it loads
     * after onBoundsChange has already run.
     */
    Rect mBounds = null;


    /**
     * Copies the stored bounds onto the loaded layers, skipping if either is missing, and
     * invalidates in every case so the clock redraws.
     */
    public static void syncBounds(IOSClock iosClock) {
        if (iosClock.mDrawable != null && iosClock.mBounds != null)
            iosClock.mDrawable.setBounds(iosClock.mBounds);
        iosClock.invalidateSelf();
    }

    /**
     * Expects layers 1, 2 and 3 of the resource to be RotateDrawables for the hour, minute and
     * second hands; any other type throws ClassCastException. Always returns true.
     */
    public static Boolean loadClockHands(IOSClock iosClock, Context c) {
        iosClock.mDrawable = (LayerDrawable) c.getDrawable(R.drawable.launcher_clock);
        iosClock.hourDrawable = (RotateDrawable) iosClock.mDrawable.getDrawable(1);
        iosClock.minuteDrawable = (RotateDrawable) iosClock.mDrawable.getDrawable(2);
        iosClock.secondDrawable = (RotateDrawable) iosClock.mDrawable.getDrawable(3);
        return true;
    }

    /**
     * Disabling removes the pending tick; enabling invalidates, so the next draw restarts the tick
     * chain.
     */
    public final void setEnableClock(boolean enableClock) {
        this.enableClock = enableClock;
        if (enableClock) {
            invalidateSelf();
        } else {
            unscheduleSelf(this);
        }
    }

    private void rescheduleUpdate() {
        // Drops any pending run first, so at most one tick is queued.
        unscheduleSelf(this);
        long uptimeMs = SystemClock.uptimeMillis();
        // The absolute uptime of the next whole second: at uptime 12345 ms this gives 12345 + 1000
        // - 345 = 13000.
        long delay =
                uptimeMs +
                        1000 - uptimeMs % 1000; // next second rollover time
        scheduleSelf(this, delay);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (mDrawable == null || hourDrawable == null || minuteDrawable == null || secondDrawable == null)
            return;
        // Levels are refreshed on every draw, not only in run.
        updateAngles();
        Rect bounds = getBounds();
        // The scale is undone with restoreToCount, so the caller's canvas is left as it was.
        int saveCount = canvas.save();
        canvas.scale(1.8947369f, 1.8947369f, bounds.centerX(), bounds.centerY());
        mDrawable.draw(canvas);
        canvas.restoreToCount(saveCount);

        // Once disabled, no new tick is scheduled, so the clock stops until it is enabled again.
        if (!this.enableClock) return;
        rescheduleUpdate();
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mBounds = bounds;
        if (mDrawable != null) mDrawable.setBounds(bounds);
    }

    @Override
    public final void run() {
        // If no hand moved there is nothing to redraw, so only the next tick is scheduled;
        // otherwise the invalidate leads to draw, which schedules it.
        if (updateAngles()) {
            invalidateSelf();
        } else {
            // Just update the clock after some delay.
            rescheduleUpdate();
        }
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart) {
        // Ticking is toggled only when visibility actually changes.
        if (isVisible() != visible) {
            setEnableClock(visible);
        }
        return super.setVisible(visible, restart);
    }

    public final boolean updateAngles() {
        if (hourDrawable == null || minuteDrawable == null  || secondDrawable == null) {
            return false;
        }
        final long now = System.currentTimeMillis();
        final Calendar calendar = mCurrentTime;
        calendar.setTimeInMillis(now);
        // Each level is the hand's fraction of its cycle scaled to 10000 with integer division. At
        // 15:15:30, seconds give 5000, minutes 2500 + 5000/60 = 2583, and hours (15%12)*10000/12 +
        // 2583/12 = 2500 + 215 = 2715.
        int secondsAngle = calendar.get(Calendar.SECOND) * 10000 / 60;
        int minutesAngle = calendar.get(Calendar.MINUTE) * 10000 / 60 + secondsAngle / 60;
        int hoursAngle = (calendar.get(Calendar.HOUR_OF_DAY)%12) * 10000 / 12 + minutesAngle/12;

        // True if any setLevel call reported a change.
        boolean result = false;
        result |= hourDrawable.setLevel(hoursAngle);
        result |= minuteDrawable.setLevel(minutesAngle);
        result |= secondDrawable.setLevel(secondsAngle);
        return result;
    }

    public IOSClock(Context context) {
        // Created before the hands load, so updateAngles has a Calendar as soon as they are set.
        mCurrentTime = Calendar.getInstance();
        // Load the clock hands in the background, then apply the bounds on the main thread
        Flowable.fromCallable(new ClockCallable(1, this, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskDispatcher2(this, 5)::accept);
    }
}
