package app.core;

import ad.signals.AdapterVersionData;

import dramerex.o8_2;
import dramerex.y8_2;

import app.time.SpanUnit;
import app.time.TimeSpan;

import java.util.LinkedHashMap;

/**
 * Puts an adapter's status entry (status, version data and latency) into the
 * map under the adapter's name.
 */
public final class AdapterStatusRecorder {

    /**
     * A repeated adapter name replaces the earlier entry, and the LinkedHashMap keeps its first
     * position.
     */
    public static void recordAdapterStatus(LinkedHashMap adapterStatusMap,
            String adapterName, AdapterVersionData versionData,
            y8_2 status, long latencyMillis) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterStatusMap, "adapterStatusMap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterName, "adapterName");
        // Reading this field initialises TimeSpan before the conversion.
        int initState = TimeSpan.INIT_STATE;
        // Latency is read in milliseconds, so 250 becomes a 250 ms span.
        adapterStatusMap.put(adapterName, new o8_2(status, versionData,
                com.google.android.gms.internal.consent_sdk.j0_2.n0(latencyMillis, SpanUnit.MILLISECONDS)));
    }
}
