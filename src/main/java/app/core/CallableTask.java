/*
 * Runs one of several jobs chosen by a type code fixed at construction, casting the stored source
 * to whatever that job needs. Codes 0 to 6 call one method on a dramerex object, 7 calls xn2.b
 * with a Context, and 8 reads the next id from a WorkDatabase. Every other code drains the stored
 * heartbeats into a compressed, encoded JSON report. Any throwable is rethrown unchanged, with no
 * wrapping.
 */
package app.core;

import dramerex.a03;
import dramerex.da3;
import dramerex.dp0;
import dramerex.iz2;
import dramerex.re;
import dramerex.ri0;
import dramerex.su2;
import dramerex.xn2;

import android.content.Context;
import android.util.Base64OutputStream;

import androidx.work.impl.WorkDatabase;

import heartbeat.HeartbeatEntry;
import heartbeat.HeartbeatReporter;
import heartbeat.HeartbeatStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import work.IdGenerator;

/**
 * Callable that performs one of several tasks, selected by {@link #taskType}.
 */
public final class CallableTask implements Callable {
    /**
     * No range check is made: any value other than 0 to 8, including negative values, takes the
     * heartbeat branch.
     */
    public final int taskType;
    public final Object source;

    public CallableTask(Object source, int type) {
        this.taskType = type;
        this.source = source;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        try {
            switch (this.taskType) {
                case 0:
                    return ((a03) this.source).e();
                case 1:
                    return ((da3) this.source).b();
                case 2:
                    return ((dp0) this.source).c();
                case 3:
                    return ((iz2) this.source).d();
                case 4:
                    return ((re) this.source).b();
                case 5:
                    return ((ri0) this.source).c();
                case 6:
                    return ((su2) this.source).a();
                case 7:
                    Context context = (Context) this.source;
                    return xn2.b(context);
                case 8:
                    IdGenerator generator = (IdGenerator) this.source;
                    // The key "next_alarm_manager_id" selects which counter nextId reads from the
                    // generator's database.
                    return ToastUtils.nextId((WorkDatabase) generator.workDatabase, "next_alarm_manager_id");
                default:
                    HeartbeatReporter reporter = (HeartbeatReporter) this.source;
                    // Reading and clearing happen under the reporter's monitor, so no other block
                    // synchronized on the same reporter can run between them.
                    synchronized (reporter) {
                        HeartbeatStore store = (HeartbeatStore) reporter.storeProvider.get();
                        ArrayList heartbeats = store.getAllHeartbeats();
                        // Storage is cleared before encoding, so each heartbeat is reported at
                        // most once; if encoding below throws, the drained entries are not put
                        // back.
                        store.clearHeartbeats();
                        JSONArray entries = new JSONArray();
                        for (int i = 0; i < heartbeats.size(); i++) {
                            HeartbeatEntry heartbeat = (HeartbeatEntry) heartbeats.get(i);
                            JSONObject entry = new JSONObject();
                            entry.put("agent", heartbeat.userAgent);
                            // Each entry has the form {"agent": userAgent, "dates": [...]}, one
                            // per stored heartbeat; an empty store gives an empty array.
                            entry.put("dates", new JSONArray(heartbeat.dates));
                            entries.put(entry);
                        }
                        JSONObject payload = new JSONObject();
                        payload.put("heartbeats", entries);
                        // Resulting shape: {"heartbeats":[...],"version":"2"}.
                        payload.put("version", "2");
                        // Base64 flags 11 are URL_SAFE (8), NO_WRAP (2) and NO_PADDING (1), so the
                        // output is one line of URL-safe text with no trailing '='.
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        // Gzip the payload and encode the result as Base64.
                        try (OutputStream base64Stream = new Base64OutputStream(output, 11)) {
                            // The gzip stream closes first and writes its trailer into the Base64
                            // stream, which then emits its last characters when it closes. Reading
                            // output before both have closed would give truncated text.
                            try (OutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
                                gzipStream.write(payload.toString().getBytes("UTF-8"));
                            }
                        }
                        // Base64 text is plain ASCII, so decoding the buffer as UTF-8 returns it
                        // unchanged.
                        return output.toString("UTF-8");
                    }
            }
        } catch (Throwable thrown) {
            // Callers see the original exception, for example a raw JSONException or
            // ClassCastException, not a wrapper.
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable passes through without being
        // checked. The RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
