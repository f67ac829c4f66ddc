// Cut from src/main/java/app/core/RoundedGlassShaders.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 6-8
import android.window.OnBackInvokedDispatcher;

import app.dispatch.BackCallback;
// ---- first-commit lines 67-70
    }

    public static void registerBackCallback(OnBackInvokedDispatcher backDispatcher, BackCallback callbackRunnable) {
        backDispatcher.registerOnBackInvokedCallback(1000000, callbackRunnable);
