package app.core;

import kotlin.comparisons.ComparisonsKt;

/** Helpers the app calls under this name: Kotlin's comparisons. */
public final class CloseHelper {
    private CloseHelper() {
    }

    public static int compareValues(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
