package com.welrovan.ioslauncher.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** Shared helpers of the settings tests: the events posted on the bus, and waiting for work off the main thread. */
public final class SettingsTestSupport {
    public final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        synchronized (events) {
            events.add(event);
        }
    }

    public static SettingsTestSupport listen() {
        SettingsTestSupport support = new SettingsTestSupport();
        EventBus.getDefault().register(support);
        return support;
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    public boolean got(String event) {
        synchronized (events) {
            return events.contains(event);
        }
    }

    /** Runs the main looper (animations, posted work) until the condition holds or 5 s pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Forgets what the screen started so far, so the next started intent is the one under test. */
    public static void drainStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
