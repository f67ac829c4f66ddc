// Cut from src/main/java/app/core/SwitchHandler.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 3-19
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.appcompat.app.TwilightManager;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import e9.i1_2;

import i5.b_2;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
// ---- first-commit lines 33-51
    public final t6.h_2 a(z8.o0_2 serialization) throws GeneralSecurityException {
        z8.f0_2 serializer = u8.i0_2.a;
        // The type URL must match exactly. A mismatch is a caller error, so it throws
        // IllegalArgumentException, not GeneralSecurityException.
        if (serialization.a.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            try {
                byte[] value = serialization.c;
                e9.v1_2 key = e9.v1_2.E(value, com.google.crypto.tink.shaded.protobuf.t_2.a());
                // Only version 0 is accepted; any other version rejects the whole key.
                if (key.C() != 0) {
                    throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + key);
                }
                return u8.f0_2.J(new u8.h0_2(key.B().C(), u8.i0_2.b(serialization.e)), serialization.f);
            } catch (com.google.crypto.tink.shaded.protobuf.i0_2 e) {
                throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
            }
        } else {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
        }
// ---- first-commit lines 55-382
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 9: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                b_2 defaults = r5.n_2.f;
                // Picks each transport context that has at least one event, once. Case 11 reads
                // columns by index (1 name, 2 priority, 3 extras), so the column order here is
                // fixed.
                return (List) r5.n_2.L(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new SwitchHandler(11));
            }
            case 10: {
                b_2 defaults = r5.n_2.f;
                // Mode 10 never returns; it wraps the given throwable as the cause.
                throw new s5.a_2("Timed out while trying to open db.", (Throwable) obj);
            }
            case 11: {
                Cursor cursor = (Cursor) obj;
                b_2 defaults = r5.n_2.f;
                List list = new ArrayList();
                while (cursor.moveToNext()) {
                    TwilightManager twilightManager = l5.j_2.a();
                    twilightManager.d0(cursor.getString(1));
                    twilightManager.e0(u5.a_2.b(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null extras column stays null; otherwise it is Base64 text decoded with
                    // default flags.
                    twilightManager.mLocationManager = string == null ? null : Base64.decode(string, 0);
                    list.add(twilightManager.n());
                }
                return list;
            }
            case 12: {
                Cursor cursor = (Cursor) obj;
                b_2 defaults = r5.n_2.f;
                Long result = null;
                // Only the first row counts; an empty cursor yields null, not 0.
                if (cursor.moveToNext()) {
                    result = Long.valueOf(cursor.getLong(0));
                }
                return result;
            }
            default:
                // True when the cursor has at least one more row; the check also advances it.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
        }
    }

    @Override
    public final t8.j_2 b(z8.p0_2 serialization) throws GeneralSecurityException {
        z8.f0_2 serializer = u8.i0_2.a;
        e9.j1_2 template = serialization.b;
        if (template.F().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            e9.x1_2 format;
            try {
                format = e9.x1_2.E(template.G(), com.google.crypto.tink.shaded.protobuf.t_2.a());
            } catch (com.google.crypto.tink.shaded.protobuf.i0_2 e) {
                throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
            }
            return new u8.h0_2(format.C(), u8.i0_2.b(template.E()));
        } else {
            // Same exact-match rule as a(), but here the offending URL goes into the message.
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: " + template.F());
        }
    }

    @Override
    public final Object c(t6.h_2 key) {
        try {
            a0.b0_2 access = a0.b0_2.k;
            switch (this.mode) {
                case 14: {
                    u8.l_2 typedKey = (u8.l_2) key;
                    int marker = h9.b_2.a;
                    // AES-EAX is refused whenever the non-FIPS algorithm check fails.
                    if (!y8.c_2.ALGORITHM_NOT_FIPS.a()) {
                        throw new GeneralSecurityException("Can not use AES-EAX in FIPS-mode.");
                    }
                    u8.o_2 parameters = typedKey.f;
                    // Only a 16-byte tag is accepted.
                    if (parameters.c == 16) {
                        byte[] keyBytes = typedKey.g.m(access);
                        typedKey.h.b();
                        return new h9.b_2(parameters.b, keyBytes);
                    }
                    throw new GeneralSecurityException("AesEaxJce only supports 16 byte tag size, not " + parameters.c);
                }
                case 15: {
                    u8.p_2 typedKey = (u8.p_2) key;
                    u8.t_2 parameters = typedKey.f;
                    // IV size must be exactly 12 and tag size exactly 16.
                    if (parameters.b != 12) {
                        throw new GeneralSecurityException("Expected IV Size 12, got " + parameters.b);
                    }
                    int tagSize = parameters.c;
                    if (tagSize == 16) {
                        return new h9.c_2(typedKey.g.m(access), typedKey.h);
                    }
                    throw new GeneralSecurityException(StringHelper.concatInt("Expected tag Size 16, got ", tagSize));
                }
                case 16: {
                    u8.j0_2 typedKey = (u8.j0_2) key;
                    z8.p_2 primitive = u8.e0_2.a;
                    t8.h_2.a(typedKey.f.b);
                    throw null;
                }
                default: {
                    u8.p0_2 typedKey = (u8.p0_2) key;
                    int saltSize = typedKey.f.b;
                    // Salt size must lie in 8..12 inclusive, so 7 or 13 fails.
                    if (saltSize >= 8 && saltSize <= 12) {
                        return new v8.q_2(typedKey.g.m(access), typedKey.h);
                    }
                    throw new GeneralSecurityException("invalid salt size");
                }
            }
        } catch (Throwable thrown) {
            // Everything caught, including GeneralSecurityException, is rethrown unchanged, even
            // though c() declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void d(q3.l_2 listener) {
    }

    @Override
    public final Object e(k5.l_2 container) {
        int i = this.mode;
        // Mode 0 yields the AbtRegistrar component, 1 the ExecutorsRegistrar.a executor, and any
        // other mode ExecutorsRegistrar.b.
        if (i != 0) {
            if (i != 1) {
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            }
            return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
        }
        return AbtRegistrar.a(container);
    }

    @Override
    public final z8.o0_2 f(t6.h_2 key) throws GeneralSecurityException {
        a0.b0_2 access = a0.b0_2.k;
        switch (this.mode) {
            case 20: {
                u8.j0_2 typedKey = (u8.j0_2) key;
                z8.f0_2 serializer = u8.n0_2.a;
                com.google.crypto.tink.shaded.protobuf.z_2 keyBuilder = e9.z1_2.D();
                e9.b2_2 format = u8.n0_2.b(typedKey.f);
                // Every direct write to a builder's b follows an f() call; keep that pairing when
                // adding fields.
                keyBuilder.f();
                e9.z1_2.A((e9.z1_2) keyBuilder.b, format);
                // Envelope keys are tagged REMOTE, unlike the SYMMETRIC tag used below.
                return z8.o0_2.a("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", ((e9.z1_2) keyBuilder.b()).g(), e9.f1_2.REMOTE, u8.n0_2.c(typedKey.f.a), typedKey.h);
            }
            default: {
                u8.e_2 typedKey = (u8.e_2) key;
                z8.f0_2 serializer = v8.a_2.a;
                com.google.crypto.tink.shaded.protobuf.z_2 keyBuilder = e9.h_2.F();
                com.google.crypto.tink.shaded.protobuf.z_2 firstKeyBuilder = e9.l_2.G();
                com.google.crypto.tink.shaded.protobuf.z_2 firstParamsBuilder = e9.p_2.D();
                int size = typedKey.f.c;
                firstParamsBuilder.f();
                e9.p_2.A((e9.p_2) firstParamsBuilder.b, size);
                e9.p_2 firstParams = (e9.p_2) firstParamsBuilder.b();
                firstKeyBuilder.f();
                e9.l_2.A((e9.l_2) firstKeyBuilder.b, firstParams);
                // The first sub-key carries key bytes g and the second, below, carries h. Swapping
                // them changes the serialized key.
                byte[] firstKeyBytes = typedKey.g.m(access);
                com.google.crypto.tink.shaded.protobuf.j_2 firstKeyValue = com.google.crypto.tink.shaded.protobuf.l_2.e(firstKeyBytes, 0, firstKeyBytes.length);
                firstKeyBuilder.f();
                e9.l_2.B((e9.l_2) firstKeyBuilder.b, firstKeyValue);
                e9.l_2 firstKey = (e9.l_2) firstKeyBuilder.b();
                keyBuilder.f();
                e9.h_2.A((e9.h_2) keyBuilder.b, firstKey);
                com.google.crypto.tink.shaded.protobuf.z_2 secondKeyBuilder = e9.z0_2.G();
                u8.k_2 parameters = typedKey.f;
                e9.d1 secondParams = v8.a_2.a(parameters);
                secondKeyBuilder.f();
                e9.z0_2.A((e9.z0_2) secondKeyBuilder.b, secondParams);
                byte[] secondKeyBytes = typedKey.h.m(access);
                com.google.crypto.tink.shaded.protobuf.j_2 secondKeyValue = com.google.crypto.tink.shaded.protobuf.l_2.e(secondKeyBytes, 0, secondKeyBytes.length);
                secondKeyBuilder.f();
                e9.z0_2.B((e9.z0_2) secondKeyBuilder.b, secondKeyValue);
                e9.z0_2 secondKey = (e9.z0_2) secondKeyBuilder.b();
                keyBuilder.f();
                e9.h_2.B((e9.h_2) keyBuilder.b, secondKey);
                // The output prefix comes from parameters.e and the id requirement from
                // typedKey.j.
                return z8.o0_2.a("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", ((e9.h_2) keyBuilder.b()).g(), e9.f1_2.SYMMETRIC, v8.a_2.c(parameters.e), typedKey.j);
            }
        }
    }

    @Override
    public final void g() {
        switch (this.mode) {
            case 4:
                return;
            default: {
                boolean flag = a3.v_2.a_3;
                return;
            }
        }
    }

    @Override
    public final Object get() throws GeneralSecurityException {
        // Each call builds a fresh preset; none is cached.
        switch (this.mode) {
            case 21: {
                u8.t_2 defaults = u8.o0_2.a_3;
                a3.x_2 builder = u8.t_2.b();
                builder.j();
                builder.k(16);
                builder.l();
                builder.d = u8.s.b;
                return builder.a();
            }
            case 22: {
                u8.t_2 defaults = u8.o0_2.a_3;
                gb.b_2 builder = u8.o_2.b();
                // Case 14 of c() rejects u8.o_2 parameters unless field c is 16.
                builder.o(16);
                builder.p(16);
                builder.r();
                builder.d = u8.n_2.b;
                return builder.j();
            }
            case 23: {
                u8.t_2 defaults = u8.o0_2.a_3;
                androidx.appcompat.widget.w_2 builder = u8.k_2.b();
                builder.h(16);
                builder.j(32);
                builder.m(16);
                builder.k(16);
                builder.e = u8.i_2.d;
                builder.f = u8.j_2.b;
                return builder.d();
            }
            case 24: {
                u8.t_2 defaults = u8.o0_2.a_3;
                return u8.r0_2.b(u8.q0_2.b, 12);
            }
            default: {
                u8.t_2 defaults = u8.o0_2.a_3;
                return u8.r0_2.b(u8.q0_2.c, 8);
            }
        }
    }

    @Override
    public final void h() {
        boolean flag = a3.v_2.a_3;
    }

    @Override
    public final z8.p0_2 k(u8.c_2 params) throws GeneralSecurityException {
        switch (this.mode) {
            case 19: {
                u8.m0_2 parameters = (u8.m0_2) params;
                z8.f0_2 serializer = u8.n0_2.a;
                i1_2 template = e9.j1_2.H();
                // Must equal the URL that f() writes for the same key type.
                template.h("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
                template.i(u8.n0_2.b(parameters).g());
                template.g(u8.n0_2.c(parameters.a));
                return z8.p0_2.a((e9.j1_2) template.b());
            }
            case 27: {
                u8.k_2 parameters = (u8.k_2) params;
                z8.f0_2 serializer = v8.a_2.a;
                i1_2 template = e9.j1_2.H();
                template.h("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
                com.google.crypto.tink.shaded.protobuf.z_2 formatBuilder = e9.j_2.E();
                com.google.crypto.tink.shaded.protobuf.z_2 firstFormatBuilder = e9.n_2.F();
                com.google.crypto.tink.shaded.protobuf.z_2 firstParamsBuilder = e9.p_2.D();
                int size = parameters.c;
                firstParamsBuilder.f();
                e9.p_2.A((e9.p_2) firstParamsBuilder.b, size);
                e9.p_2 firstParams = (e9.p_2) firstParamsBuilder.b();
                firstFormatBuilder.f();
                e9.n_2.A((e9.n_2) firstFormatBuilder.b, firstParams);
                firstFormatBuilder.f();
                // parameters.a_3 goes into the first sub-format and parameters.b into the second.
                e9.n_2.B((e9.n_2) firstFormatBuilder.b, parameters.a_3);
                e9.n_2 firstFormat = (e9.n_2) firstFormatBuilder.b();
                formatBuilder.f();
                e9.j_2.A((e9.j_2) formatBuilder.b, firstFormat);
                com.google.crypto.tink.shaded.protobuf.z_2 secondFormatBuilder = e9.b1_2.G();
                e9.d1 secondParams = v8.a_2.a(parameters);
                secondFormatBuilder.f();
                e9.b1_2.A((e9.b1_2) secondFormatBuilder.b, secondParams);
                secondFormatBuilder.f();
                e9.b1_2.B((e9.b1_2) secondFormatBuilder.b, parameters.b);
                e9.b1_2 secondFormat = (e9.b1_2) secondFormatBuilder.b();
                formatBuilder.f();
                e9.j_2.B((e9.j_2) formatBuilder.b, secondFormat);
                template.i(((e9.j_2) formatBuilder.b()).g());
                template.g(v8.a_2.c(parameters.e));
                return z8.p0_2.a((e9.j1_2) template.b());
            }
            default: {
                u8.o_2 parameters = (u8.o_2) params;
                z8.f0_2 serializer = v8.c_2.a;
                i1_2 template = e9.j1_2.H();
                template.h("type.googleapis.com/google.crypto.tink.AesEaxKey");
                com.google.crypto.tink.shaded.protobuf.z_2 formatBuilder = e9.t_2.E();
                e9.v_2 keyParams = v8.c_2.a(parameters);
                formatBuilder.f();
                e9.t_2.A((e9.t_2) formatBuilder.b, keyParams);
                formatBuilder.f();
                e9.t_2.B((e9.t_2) formatBuilder.b, parameters.a_3);
                template.i(((e9.t_2) formatBuilder.b()).g());
                template.g(v8.c_2.b(parameters.d));
                return z8.p0_2.a((e9.j1_2) template.b());
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so no ClassCastException occurs and the original
        // throwable propagates.
        throw (T) thrown;
