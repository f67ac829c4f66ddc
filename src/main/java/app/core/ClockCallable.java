/*
 * Captures an IOSClock and a Context so that IOSClock.loadClockHands can run later through
 * Callable.call, which returns that call's result. kind is stored, but the switch has only a
 * default branch, so every value of kind takes the same path.
 */
package app.core;

import android.content.Context;

import com.android.launcher3.clock.IOSClock;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ClockCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ClockCallable(int i,Object obj1,Object obj2){
        kind = i;
        target = obj1;
        argument = obj2;
    }

    @Override
    public final Object call() throws IOException{
        int currentKind = kind;
        Object value = argument;
        Object receiver = target;
        // Every kind needs an IOSClock target and a Context value, or the casts throw
        // ClassCastException.
        switch(currentKind){
            default:
                return IOSClock.loadClockHands((IOSClock) receiver, (Context) value);
        }
    }
}
