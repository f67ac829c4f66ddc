/*
 * Declares postDelayed, which takes a runnable and a delay in milliseconds, and stop().
 */
package app.core;

public interface Scheduler {
    void postDelayed(Runnable runnable, long delayMillis);

    void stop();
}
