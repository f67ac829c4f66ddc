/*
 * Runs one of two deferred actions, with the kind fixed by the constructor that was called. Kind 0
 * delivers a result: request code b is mapped to a key, and the key's callback receives the value.
 * Kind 1 calls the behavior's H with the view, the state and false.
 */
package androidx.activity;

import android.view.View;

import app.contract.ResultHolder;
import app.result.CallbackEntry;
import app.result.ResultCallback;
import app.result.ResultRegistry;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class e_2 implements Runnable {
    public final int a;
    public final Object d;
    public final int b;
    public final Object c;

    public e_2(g_2 registry, int index, ResultHolder result) {
        this.a = 0;
        this.d = registry;
        this.b = index;
        this.c = result;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                final ResultRegistry registry = (g_2) this.d;
                final Object value = ((ResultHolder) this.c).value;
                final String key = (String) registry.requestCodeToKey.get(this.b);
                // An unknown request code has no key, and its value is dropped.
                if (key != null) {
                    final CallbackEntry entry = (CallbackEntry) registry.keyToCallback.get(key);
                    if (entry != null) {
                        final ResultCallback callback = entry.callback;
                        if (callback != null) {
                            // remove returns true only for a key still marked as launched, so the
                            // callback gets the value at most once per launch; otherwise the value
                            // is dropped.
                            if (registry.launchedKeys.remove(key)) {
                                callback.onResult(value);
                            }
                            return;
                        }
                    }
                    // Without a registered callback, the value replaces any pending entry for the
                    // key in parsedPendingResults.
                    registry.pendingResults.remove(key);
                    registry.parsedPendingResults.put(key, value);
                    return;
                }
                return;
            default:
                ((BottomSheetBehavior) this.d).H((View) this.c, this.b, false);
                return;
        }
    }

    public e_2(BottomSheetBehavior behavior, View view, int state) {
        this.a = 1;
        this.d = behavior;
        this.c = view;
        this.b = state;
    }
}
