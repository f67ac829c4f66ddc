// Cut from src/main/java/work/db/WorkHelper.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 3-30
import common.ParseResult;

import app.ads.AppExecutors;

import android.app.Application;
import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.appcompat.app.TwilightManager;
import androidx.appcompat.widget.h4_2;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.consent_sdk.a9_2;
import com.google.android.gms.internal.consent_sdk.b9_2;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.consent_sdk.m4_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import lists.ListUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
// ---- first-commit lines 32-40
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
// ---- first-commit lines 42-52
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import v1.Database;
import v1.SqlQuery;

import measurement.EventInterceptor;
import measurement.EventLogger;
import measurement.MeasurementService;
// ---- first-commit lines 62-160

    /**
     * Copies the state held in DisplayUtils.neutral. Arrays.copyOf always yields 10 longs: a
     * shorter source is padded with zeros and a longer one is cut off.
     */
    public WorkHelper() {
        WorkHelper neutral = display.DisplayUtils.neutral;
        primary = new TwilightManager((TwilightManager) neutral.primary);
        secondary = Arrays.copyOf((long[]) neutral.secondary, 10);
    }

    @Override
    public final AppExecutors a(com.google.android.gms.internal.measurement.n_2 node) {
        ((AppExecutors) primary).putLocal((String) secondary, node);
        return (AppExecutors) primary;
    }

    @Override
    public final Object b() {
        // Both values are fetched from their providers again on every call.
        Application application = (Application) ((b9_2) primary).b();
        com.google.android.gms.internal.consent_sdk.e_2 consentState = (com.google.android.gms.internal.consent_sdk.e_2) ((b9_2) secondary).b();
        return new m4_2(application, consentState);
    }

    /**
     * Accepts the private value only if it is in [1, order - 1], the curve is NIST P-256, P-384 or
     * P-521, and value times the generator equals the stored public point. Otherwise it throws
     * GeneralSecurityException.
     */
    public final signature.EcPrivateKey buildEcdsaKey() throws GeneralSecurityException {
        if ((signature.EcPublicKey) primary == null) {
            throw new GeneralSecurityException("Cannot build without a ecdsa public key");
        }
        if (((secret.SecretValue) this.secondary) == null) {
            throw new GeneralSecurityException("Cannot build without a private value");
        }
        BigInteger privateValue = ((secret.SecretValue) this.secondary).getValue(ParseResult.SECRET_ACCESS);
        signature.EcPublicKey publicKey = (signature.EcPublicKey) primary;
        ECPoint publicPoint = publicKey.publicPoint;
        signature.EcCurveType curveType = publicKey.parameters.curveType;
        ECParameterSpec spec = curveType.spec;
        BigInteger order = spec.getOrder();
        if (privateValue.signum() <= 0 || privateValue.compareTo(order) >= 0) {
            throw new GeneralSecurityException("Invalid private value");
        }
        if (!ec.EcMath.specEquals(curveType.spec, ec.EcMath.NIST_P256) && !ec.EcMath.specEquals(curveType.spec, ec.EcMath.NIST_P384) && !ec.EcMath.specEquals(curveType.spec, ec.EcMath.NIST_P521)) {
            throw new GeneralSecurityException("spec must be NIST P256, P384 or P521");
        }
        if (privateValue.signum() != 1) {
            throw new GeneralSecurityException("k must be positive");
        }
        if (privateValue.compareTo(spec.getOrder()) >= 0) {
            throw new GeneralSecurityException("k must be smaller than the order of the generator");
        }
        EllipticCurve curve = spec.getCurve();
        ECPoint generator = spec.getGenerator();
        // Validating the generator first makes a malformed spec fail here instead of producing a
        // wrong point.
        ec.EcMath.checkPointOnCurve(generator, curve);
        BigInteger curveA = spec.getCurve().getA();
        BigInteger modulus = ec.EcMath.modulus(curve);
        // The ladder keeps addend = result + G after every step. For k = 5 (binary 101) it runs
        // (O, G) to (O, G) to (G, 2G) to (2G, 3G) to (5G, 6G). Both branches do one add and one
        // doubling.
        ec.ProjectivePoint result = ec.EcMath.toProjective(ECPoint.POINT_INFINITY, modulus);
        ec.ProjectivePoint addend = ec.EcMath.toProjective(generator, modulus);
        // Montgomery ladder over the bits of the private value
        for (int bitLength = privateValue.bitLength(); bitLength >= 0; bitLength--) {
            // The first pass tests the bit at bitLength, which is always 0 for a positive value.
            // Starting from infinity, that pass leaves (O, G) unchanged.
            if (privateValue.testBit(bitLength)) {
                result = ec.EcMath.add(result, addend, curveA, modulus);
                addend = ec.EcMath.doublePoint(addend, curveA, modulus);
            } else {
                addend = ec.EcMath.add(result, addend, curveA, modulus);
                result = ec.EcMath.doublePoint(result, curveA, modulus);
            }
        }
        ECPoint derivedPoint;
        // A zero z marks the point at infinity in projective form.
        if (result.z.equals(BigInteger.ZERO)) {
            derivedPoint = ECPoint.POINT_INFINITY;
        } else {
            // back to affine coordinates
            BigInteger zInverse = result.z.modInverse(modulus);
            // Uses Jacobian coordinates: x = X / Z^2 and y = Y / Z^3 (mod p).
            BigInteger zInverseSquared = zInverse.multiply(zInverse).mod(modulus);
            derivedPoint = new ECPoint(result.x.multiply(zInverseSquared).mod(modulus),
                    result.y.multiply(zInverseSquared).mod(modulus).multiply(zInverse).mod(modulus));
        }
        ec.EcMath.checkPointOnCurve(derivedPoint, curve);
        // This equality is what ties the private value to the public key. The range checks alone
        // do not.
        if (!derivedPoint.equals(publicPoint)) {
            throw new GeneralSecurityException("Invalid private value");
        }
        return new signature.EcPrivateKey((signature.EcPublicKey) primary, (secret.SecretValue) this.secondary);
    }
// ---- first-commit lines 169-392
    }

    public final File getInstallationFile() {
        // Double-checked lazy creation. The file name carries the app's persistence key, so each
        // app instance gets its own file.
        if (((File) primary) == null) {
            synchronized (this) {
                if (((File) primary) == null) {
                    platform.AppInstance app = (platform.AppInstance) this.secondary;
                    // A deleted app fails here, before any path is built.
                    app.checkNotDeleted();
                    primary = new File(app.context.getFilesDir(), "PersistedInstallation." + ((platform.AppInstance) this.secondary).getPersistenceKey() + ".json");
                }
            }
        }
        return (File) primary;
    }

    /**
     * Returns null when there is no row or the column is NULL. The cursor and query are released
     * on both the normal path and the exception path.
     */
    public final Long getLongPreference(String key) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        ((Database) primary).assertNotMainThread();
        Cursor cursor = ListUtils.query((Database) primary, query);
        try {
            Long value = cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
            cursor.close();
            query.release();
            return value;
        } catch (Throwable th) {
            cursor.close();
            query.release();
            throw th;
        }
    }

    /**
     * Writes a temp file in the same directory, then renames it over the installation file, so the
     * file is replaced whole. JSON and I/O failures are swallowed, and the caller is not told.
     */
    public final void writeInstallation(installations.InstallationEntry entry) {
        String fid = entry.fid;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Fid", fid);
            // Status is stored as an ordinal, and readInstallation maps it back with
            // values()[status]. Reordering RegistrationState therefore changes the meaning of
            // stored files.
            jsonObject.put("Status", entry.status.ordinal());
            jsonObject.put("AuthToken", entry.authToken);
            jsonObject.put("RefreshToken", entry.refreshToken);
            jsonObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jsonObject.put("ExpiresInSecs", entry.expiresInSecs);
            jsonObject.put("FisError", entry.fisError);
            platform.AppInstance app = (platform.AppInstance) this.secondary;
            app.checkNotDeleted();
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                fileOutputStream.write(jsonObject.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                tempFile.delete();
                throw e;
            }
            if (tempFile.renameTo(getInstallationFile())) {
                return;
            }
            throw new IOException("unable to rename the tmpfile to PersistedInstallation");
        } catch (JSONException | IOException unused) {
        }
    }

    public final void insertRecord(Preference preference) {
        ((Database) primary).assertNotMainThread();
        ((Database) primary).beginTransaction();
        try {
            ((v1.InsertAdapter) secondary).insert(preference);
            ((Database) primary).setTransactionSuccessful();
        } finally {
            ((Database) primary).endTransaction();
        }
    }

    public final void dispatchEvent(String origin, String name, Bundle bundle, long timestamp) {
        try {
            if (false) {
                // lets the RemoteException handler below compile
                throw (RemoteException) null;
            }
            ((o0_2) primary).c(origin, name, bundle, timestamp);
        } catch (RemoteException e) {
            // The RemoteException is logged only when the measurement service exists. Otherwise it
            // is dropped.
            MeasurementService service = ((AppMeasurementDynamiteService) this.secondary).a_3;
            if (service != null) {
                EventLogger logger = service.logger;
                MeasurementService.checkInitialized(logger);
                logger.warning.log(e, "Event interceptor threw exception");
            }
        }
    }

    public final installations.InstallationEntry readInstallation() {
        JSONObject jsonObject;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] chunk = new byte[16384];
        try {
            // Reads in 16 KB chunks. A missing or unparsable file becomes an empty object, so
            // every field takes its default: null strings, status 0 and zero times.
            try (FileInputStream fileInputStream = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = fileInputStream.read(chunk, 0, 16384);
                    if (read < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(chunk, 0, read);
                }
                jsonObject = new JSONObject(byteArrayOutputStream.toString());
            }
        } catch (IOException | JSONException unused) {
            jsonObject = new JSONObject();
        }
        String fid = jsonObject.optString("Fid", null);
        int status = jsonObject.optInt("Status", 0);
        String authToken = jsonObject.optString("AuthToken", null);
        String refreshToken = jsonObject.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = jsonObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = jsonObject.optLong("ExpiresInSecs", 0L);
        String fisError = jsonObject.optString("FisError", null);
        int sentinel = installations.InstallationEntry.sentinel;
        h4_2 builder = new h4_2(5);
        // Defaults are set first and then overwritten by the stored values.
        builder.f = 0L;
        builder.d(installations.RegistrationState.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.a_3 = fid;
        // The stored status must be a valid RegistrationState ordinal.
        builder.d(installations.RegistrationState.values()[status]);
        builder.c = authToken;
        builder.d = refreshToken;
        builder.f = tokenCreationEpochInSecs;
        builder.e = expiresInSecs;
        builder.g = fisError;
        return builder.a();
    }

    public final List removeByWorkSpecId(String workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        // Matches are collected first and removed afterwards. Calling map.remove while iterating
        // entrySet would throw ConcurrentModificationException. Returns the removed tokens in map
        // order, or an empty list if none match.
        synchronized (primary) {
            Map map = (Map) this.secondary;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (Intrinsics.areEqual(((WorkGenerationalId) entry.getKey()).workSpecId, workSpecId)) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            Iterator keys = linkedHashMap.keySet().iterator();
            while (keys.hasNext()) {
                ((Map) this.secondary).remove((WorkGenerationalId) keys.next());
            }
            return ktx.CollectionsUtil.toList(linkedHashMap.values());
        }
    }

    public final tokens.WorkToken removeGenerational(WorkGenerationalId workGenerationalId) {
        Intrinsics.checkNotNullParameter(workGenerationalId, "id");
        tokens.WorkToken token;
        synchronized (primary) {
            // Returns null when the id was not present.
            token = (tokens.WorkToken) ((Map) secondary).remove(workGenerationalId);
        }
        return token;
    }

    public final tokens.WorkToken getOrCreateGenerational(WorkGenerationalId workGenerationalId) {
        tokens.WorkToken token;
        // Get-or-create happens under one lock, so concurrent callers for the same id receive the
        // same token.
        synchronized (primary) {
            Map map = (Map) this.secondary;
            Object obj = map.get(workGenerationalId);
            if (obj == null) {
                obj = new tokens.WorkToken(workGenerationalId);
                map.put(workGenerationalId, obj);
            }
            token = (tokens.WorkToken) obj;
        }
        return token;
    }

    /**
     * Kinds 7 and 12 leave both slots null. The default kind gives the lock object and
     * insertion-ordered map that the token methods expect.
     */
    public WorkHelper(int kind) {
        switch (kind) {
            case 6:
                this.primary = new AtomicReference<>();
                this.secondary = new collection.LookupMap();
                break;
            case 7:
                break;
            case 11:
                this.primary = new TwilightManager(27);
                this.secondary = new long[10];
                break;
            case 12:
                this.primary = null;
                this.secondary = null;
                break;
            default:
                this.primary = new Object();
                this.secondary = new LinkedHashMap<>();
                break;
        }
    }

    public WorkHelper(WorkDatabase workDatabase) {
        this.primary = workDatabase;
        this.secondary = new EntityAdapter(this, workDatabase, 1);
// ---- first-commit lines 417-420
    public WorkHelper(platform.AppInstance app) {
        // primary stays null until getInstallationFile creates it.
        this.secondary = app;
    }
