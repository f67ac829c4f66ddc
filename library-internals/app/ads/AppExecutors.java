// Cut from src/main/java/app/ads/AppExecutors.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 3-16
import app.core.q9_2;

import android.app.Activity;
import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.consent_sdk.u5_2;

import fd.e0_2;
import fd.j1_2;

import fe.c0_2;

import java.security.GeneralSecurityException;
// ---- first-commit lines 18-20
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
// ---- first-commit lines 24-32
import java.util.concurrent.atomic.AtomicInteger;

import u8.s;

import z8.d0_2;
import z8.f0_2;
import z8.s0_2;
import z8.t0_2;
import z8.u0_2;
// ---- first-commit lines 47-105
     * kind 7 gives four empty maps for the register methods. kind 6 sets only fourthStore, so
     * buildParameters throws until key size, IV and tag are set. Any other kind gives null, an
     * empty list, null and an empty string.
     */
    public AppExecutors(int kind) {
        if (kind != 6) {
            if (kind != 7) {
                this.store = null;
                this.secondStore = new ArrayList();
                this.thirdStore = null;
                this.fourthStore = "";
                return;
            }
            this.store = new HashMap();
            this.secondStore = new HashMap();
            this.thirdStore = new HashMap();
            this.fourthStore = new HashMap();
            return;
        }
        this.store = null;
        this.secondStore = null;
        this.thirdStore = null;
        this.fourthStore = s.d;
    }

    /**
     * Child scope: store is the parent, secondStore the evaluator, thirdStore the local variables,
     * and fourthStore the names that declare and assign leave unchanged.
     */
    public AppExecutors(AppExecutors parent, ie.i_2 evaluator) {
        this.thirdStore = new HashMap();
        this.fourthStore = new HashMap();
        this.store = parent;
        this.secondStore = evaluator;
    }

    public AppExecutors(u5_2 consent, Activity activity, j0.f_2 callback, a4.b_2 secondCallback) {
        this.store = consent;
        this.secondStore = activity;
        this.thirdStore = callback;
        this.fourthStore = secondCallback;
    }

    /**
     * fourthStore counts sends for collectResult. onComplete is registered only when the scope
     * carries a job.
     */
    public AppExecutors(e0_2 scope, c1.p_2 onComplete, c1.r_2 consumer) {
        this.store = scope;
        this.secondStore = consumer;
        this.thirdStore = j9.b_2.a(Integer.MAX_VALUE, null, 6);
        this.fourthStore = new AtomicInteger(0);
        j1_2 job = (j1_2) ((e0_2) this.store).g().get(com.google.crypto.tink.shaded.protobuf.k_2.a_3);
        if (job != null) {
            job.w(new c1.j_2(onComplete, this));
        }
    }

    /**
// ---- first-commit lines 114-130
    }

    public AppExecutors(v1.v_2 r1) {
        this.store = r1;
        this.secondStore = new v2.b_2(this, r1, 2);
        this.thirdStore = new v2.h_2(this, r1, 0);
        this.fourthStore = new v2.i_2(this, r1, 0);
    }

    /**
     * Copies the registry's maps, so later registrations here leave the registry unchanged.
     */
    public AppExecutors(u0_2 registry) {
        this.store = new HashMap(registry.a);
        this.secondStore = new HashMap(registry.b);
        this.thirdStore = new HashMap(registry.c);
        this.fourthStore = new HashMap(registry.d);
// ---- first-commit lines 155-312
    /**
     * All four values must be set. They are checked in the order key size, variant, IV, tag, and
     * the first missing one throws.
     */
    public final u8.t_2 buildParameters() throws GeneralSecurityException {
        Integer keySize = (Integer) this.store;
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if ((s) this.fourthStore == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if ((Integer) this.secondStore == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if ((Integer) this.thirdStore == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        return new u8.t_2(keySize, (Integer) this.secondStore, (Integer) this.thirdStore,
                (s) this.fourthStore);
    }

    /**
     * Looks up the row for this id and generation, returning the first match or null. A null id is
     * bound as SQL NULL, which "=" never matches.
     */
    public final v2.f_2 c(v2.j_2 workGenerationalId) {
        Intrinsics.checkNotNullParameter(workGenerationalId, "id");
        v1.z_2 acquire = v1.z_2.d(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        String str = workGenerationalId.a;
        if (str == null) {
            acquire.q(1);
        } else {
            acquire.g(1, str);
        }
        acquire.J(2, workGenerationalId.b);
        v1.v_2 room_sql = (v1.v_2) this.store;
        room_sql.b();
        Cursor query = c0_2.F((v1.v_2) this.store, acquire);
        try {
            int columnIndexOrThrow = q9_2.j(query, "work_spec_id");
            int columnIndexOrThrow2 = q9_2.j(query, "generation");
            int columnIndexOrThrow3 = q9_2.j(query, "system_id");

            v2.f_2 systemIdInfo = null;

            if (query.moveToFirst()) {
                String wsId = !query.isNull(columnIndexOrThrow) ? query.getString(columnIndexOrThrow) : null;
                int generation = query.getInt(columnIndexOrThrow2);
                int systemId = query.getInt(columnIndexOrThrow3);
                systemIdInfo = new v2.f_2(wsId, generation, systemId);
            }

            return systemIdInfo;
        } finally {
            query.close();
            acquire.t();
        }
    }

    /**
     * The call in finally always runs; n is reached only when the call on secondStore returns
     * normally.
     */
    public final void d(v2.f_2 systemIdInfo) {
        ((v1.v_2) this.store).b();
        ((v1.v_2) this.store).c();
        try {
            ((v1.d_2) this.secondStore).i(systemIdInfo);
            ((v1.v_2) this.store).n();
        } finally {
            ((v1.v_2) this.store).j();
        }
    }

    /**
     * A closed result rethrows its cause, or a new exception when the channel closed normally.
     * Only the call that finds the counter at 0 launches c1.k_2.
     */
    public final void collectResult(c1.n_2 message) {
        try {
            Object result = ((hd.p_2) thirdStore).n(message);
            if (result instanceof hd.q_2) {
                Throwable th = ((hd.q_2) result).a;
                if (th == null) {
                    th = new yb.e_2("Channel was closed normally");
                }
                throw th;
            } else if (!(result instanceof hd.r_2)) {
                if (((AtomicInteger) fourthStore).getAndIncrement() == 0) {
                    he.b_2.u((e0_2) store, null, null, new c1.k_2(this, null), 3);
                }
            } else {
                throw new IllegalStateException("Check failed.".toString());
            }
        } catch (Throwable th) {
            // Rethrows checked throwables unchanged instead of wrapping them.
            throw uncheckedThrow(th);
        }
    }

    /**
     * A key may be registered again only with an object equal in both directions, and that case is
     * a no-op. Maps used: parsers secondStore, serializers store, secondary serializers
     * thirdStore, secondary parsers fourthStore.
     */
    public final void registerParser(z8.k_2 parser) throws GeneralSecurityException {
        s0_2 key = new s0_2(parser.b, parser.a);
        if (((Map) this.secondStore).containsKey(key)) {
            z8.k_2 existing = (z8.k_2) ((Map) this.secondStore).get(key);
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal parser for already existing object of type: " + key);
            }
            return;
        }
        ((Map) this.secondStore).put(key, parser);
    }

    public final void registerSerializer(z8.m_2 serializer) throws GeneralSecurityException {
        t0_2 key = new t0_2(serializer.a, serializer.b);
        if (((Map) this.store).containsKey(key)) {
            z8.m_2 existing = (z8.m_2) ((Map) this.store).get(key);
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal serializer for already existing object of type: " + key);
            }
            return;
        }
        ((Map) this.store).put(key, serializer);
    }

    public final void registerSecondaryParser(d0_2 parser) throws GeneralSecurityException {
        s0_2 key = new s0_2(parser.b, parser.a);
        if (((Map) this.fourthStore).containsKey(key)) {
            d0_2 existing = (d0_2) ((Map) this.fourthStore).get(key);
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal parser for already existing object of type: " + key);
            }
            return;
        }
        ((Map) this.fourthStore).put(key, parser);
    }

    public final void registerSecondarySerializer(f0_2 serializer) throws GeneralSecurityException {
        t0_2 key = new t0_2(serializer.a, serializer.b);
        if (((Map) this.thirdStore).containsKey(key)) {
            f0_2 existing = (f0_2) ((Map) this.thirdStore).get(key);
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal serializer for already existing object of type: " + key);
            }
            return;
        }
        ((Map) this.thirdStore).put(key, serializer);
    }

// ---- first-commit lines 334-414
    /**
     * The child shares the evaluator and starts with empty local scopes.
     */
    public final AppExecutors createChild() {
        return new AppExecutors(this, (ie.i_2) this.secondStore);
    }

    public final com.google.android.gms.internal.measurement.n_2 evaluate(com.google.android.gms.internal.measurement.n_2 node) {
        return ((ie.i_2) this.secondStore).m(this, node);
    }

    /**
     * Evaluates in order and stops at the first f_2 result. An empty block returns n_2.ko.
     */
    public final com.google.android.gms.internal.measurement.n_2 evaluateAll(com.google.android.gms.internal.measurement.d_2 block) {
        com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.ko;
        Iterator x = block.x();
        while (x.hasNext()) {
            result = ((ie.i_2) this.secondStore).m(this, block.v(((Integer) x.next()).intValue()));
            if (result instanceof com.google.android.gms.internal.measurement.f_2) {
                break;
            }
        }
        return result;
    }

    /**
     * Looks in the local scope, then up the parent chain; throws when no scope defines the name.
     */
    public final com.google.android.gms.internal.measurement.n_2 getVariable(String str) {
        if (((Map) this.thirdStore).containsKey(str)) {
            return (com.google.android.gms.internal.measurement.n_2) ((Map) this.thirdStore).get(str);
        }

        AppExecutors parent = (AppExecutors) this.store;
        if (parent != null) {
            return parent.getVariable(str);
        }

        throw new IllegalArgumentException(String.format("%s is not defined", new Object[] { str }));
    }

    /**
     * Names in fourthStore are silently ignored. A null value removes only the local binding.
     */
    public final void declareVariable(String str, com.google.android.gms.internal.measurement.n_2 value) {
        if (((Map) this.fourthStore).containsKey(str)) {
            return;
        }

        if (value == null) {
            ((Map) this.thirdStore).remove(str);
        } else {
            ((Map) this.thirdStore).put(str, value);
        }
    }

    /**
     * A name that is not local but exists in an ancestor is written there. Otherwise it is written
     * locally, with the fourthStore check applying only at the level that writes.
     */
    public final void assignVariable(String str, com.google.android.gms.internal.measurement.n_2 value) {
        if (!((Map) this.thirdStore).containsKey(str)) {
            AppExecutors parent = (AppExecutors) this.store;
            if (parent != null && parent.hasVariable(str)) {
                ((AppExecutors) this.store).assignVariable(str, value);
                return;
            }
        }

        if (((Map) this.fourthStore).containsKey(str)) {
            return;
        }

        if (value == null) {
            ((Map) this.thirdStore).remove(str);
        } else {
            ((Map) this.thirdStore).put(str, value);
        }
    }

// ---- first-commit lines 428-434
    /**
     * Generic cast trick: the compiler treats T as unchecked, so any throwable passes through
     * undeclared.
     */
    private static <T extends Throwable> RuntimeException uncheckedThrow(Throwable th) throws T {
        throw (T) th;
    }
