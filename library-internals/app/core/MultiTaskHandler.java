// Cut from src/main/java/app/core/MultiTaskHandler.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 3-18
import android.content.Context;
import android.net.http.UrlResponseInfo;
import android.util.Log;

import com.google.android.gms.internal.consent_sdk.j0_2;

import app.cache.n_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import s5.b_2;
// ---- first-commit lines 36-107
    public final Object a(t.i_2 completer) {
        return dramerex.re.a((Context) this.owner, (dramerex.p5_2) this.payload, completer);
    }

    @Override
    public final Object b(c7.i_2 task) {
        try {
            n_2 client = (n_2) this.owner;
            c7.i_2 connectionTask = (c7.i_2) this.payload;
            int[] retryCodes = n_2.p;
            client.getClass();
            HttpURLConnection connection = null;
            Integer responseCode = null;
            try {
                try {
                    // A failed connection task becomes an IOException, which is logged below and
                    // handled as a retry rather than escaping.
                    if (!connectionTask.h()) {
                        Exception exception = connectionTask.e();
                        throw new IOException(exception);
                    }
                    // client.b stays true only while the connection is being read; the finally
                    // block clears it even on failure.
                    synchronized (client) {
                        client.b = true;
                    }
                    connection = (HttpURLConnection) connectionTask.f();
                    responseCode = connection.getResponseCode();
                    // Only HTTP 200 sets c to 8, reports through o and starts reading the stream
                    // via i(connection).c().
                    if (responseCode.intValue() == 200) {
                        synchronized (client) {
                            client.c = 8;
                        }
                        client.o.d(0, ha.k_2.f);
                        client.i(connection).c();
                    }
                } catch (IOException e) {
                    Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                }
            } finally {
                n_2.b(connection);
                synchronized (client) {
                    client.b = false;
                }
                // No response code at all counts as retryable, and so does any code n_2.c accepts;
                // both record the current time through j().
                boolean retryable = responseCode == null || n_2.c(responseCode);
                if (retryable) {
                    client.n.getClass();
                    client.j(new Date(System.currentTimeMillis()));
                }
                // A non-retryable code other than 200 ends in f(). A 403 takes its message from
                // the error stream, while any other code uses the generic text. All other outcomes
                // call g().
                if (!retryable && responseCode.intValue() != 200) {
                    String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                    if (responseCode.intValue() == 403) {
                        format = n_2.e(connection.getErrorStream());
                    }
                    int intValue = responseCode.intValue();
                    new ga.e_2(intValue, format, 0);
                    client.f();
                } else {
                    client.g();
                }
            }
            // The returned value is always null; outcomes are reported only through f() and g().
            return j0_2.B(null);
        } catch (Throwable thrown) {
            // Checked exceptions pass through unwrapped, even though b() declares none.
            throw sneakyThrow(thrown);
// ---- first-commit lines 109-184
    }

    @Override
    public final Object c() {
        int i = this.kind;
        Object argument = this.payload;
        Object store = this.owner;
        switch (i) {
            case 1: {
                q5.j_2 uploader = (q5.j_2) store;
                l5.j_2 transportContext = (l5.j_2) argument;
                r5.n_2 eventStore = (r5.n_2) uploader.c;
                eventStore.getClass();
                // Returns the result of eventStore.d for this transport context, cast to Iterable.
                return (Iterable) eventStore.d(new r5.f_2(eventStore, transportContext, 1));
            }
            case 2: {
                q5.j_2 uploader = (q5.j_2) store;
                Iterable iterable = (Iterable) argument;
                r5.n_2 eventStore = (r5.n_2) uploader.c;
                eventStore.getClass();
                // No statement runs for an empty iterable; otherwise every listed _id is deleted
                // in one DELETE.
                if (iterable.iterator().hasNext()) {
                    String joinIds = r5.n_2.F(iterable);
                    eventStore.b().compileStatement("DELETE FROM events WHERE _id in " + joinIds).execute();
                    return null;
                }
                return null;
            }
            default: {
                q5.j_2 uploader = (q5.j_2) store;
                Map map = (Map) argument;
                uploader.getClass();
                // Each key's Integer count is widened to long and passed to w with reason
                // INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    o5.c_2 reason = o5.c_2.INVALID_PAYLOD;
                    String str = (String) entry.getKey();
                    ((r5.n_2) uploader.i).w(count, reason, str);
                }
                return null;
            }
        }
    }

    public final Object decryptWith(t8.g_2 input) throws GeneralSecurityException {
        z8.m0_2 primitive = (z8.m0_2) this.owner;
        z8.n0_2 parameters = (z8.n0_2) this.payload;
        primitive.getClass();
        // Any GeneralSecurityException thrown by the primitive propagates to the caller.
        return primitive.a(input.a(), parameters.a());
    }

    @Override
    public final Object i() {
        ExitKeyListener.rejectNull(this.owner);
        throw null;
    }

    @Override
    public final Object run_2() {
        fe.n_2 responseDispatcher = (fe.n_2) this.owner;
        UrlResponseInfo urlResponseInfo = (UrlResponseInfo) this.payload;
        responseDispatcher.getClass();
        // The platform info is wrapped with fe.q_2.b before it is handed, together with b, to
        // a.onResponseStarted.
        fe.q_2 wrappedInfo = fe.q_2.b(urlResponseInfo);
        responseDispatcher.a.onResponseStarted(responseDispatcher.b, wrappedInfo);
        return null;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
