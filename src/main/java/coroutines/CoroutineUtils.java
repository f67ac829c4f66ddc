package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch as the compiled callers call it. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * Starts block in scope. A null context or start, or bit 1 / bit 2 of defaults, means the
     * default (the scope's own context, CoroutineStart.DEFAULT).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        if (context == null || (defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if (start == null || (defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }
}
