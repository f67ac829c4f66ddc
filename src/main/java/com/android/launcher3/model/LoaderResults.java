/*
 * Keeps the launcher's callbacks only through a weak reference and hands loaded items to them on
 * the main looper.
 */
package com.android.launcher3.model;

import android.os.Handler;
import android.os.Looper;

import com.android.launcher3.LauncherModel;
import com.android.launcher3.ShortcutInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.core.RunnableDispatcher;

/**
 * Hands what a load found to the launcher, on the main thread.
 */
public class LoaderResults {
    private final WeakReference<LauncherModel.Callbacks> mCallbacks;

    public LoaderResults(WeakReference<LauncherModel.Callbacks> callbacks) {
        mCallbacks = callbacks;
    }

    public void bindItems(ArrayList<ShortcutInfo> items) {
        // A fresh Handler on the main looper makes the binding run on the UI thread, whatever
        // thread calls this.
        new Handler(Looper.getMainLooper()).post(new RunnableDispatcher(13, this, items));
    }

    public static void a(LoaderResults results, ArrayList items) {
        // The reference is cleared once the callbacks object is collected; the items are then
        // dropped without binding.
        LauncherModel.Callbacks callbacks = results.mCallbacks == null ? null : results.mCallbacks.get();
        if (callbacks != null) {
            callbacks.bindItems(items);
        }
    }
}
