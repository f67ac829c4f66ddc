// Cut from src/main/java/work/db/DigestCache.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 3-9
import app.core.ToastUtils;

import common.ParseResult;

import app.ads.AppExecutors;

import androidx.appcompat.app.TwilightManager;
// ---- first-commit lines 12-15
import com.google.android.gms.internal.consent_sdk.j0_2;
import com.google.android.gms.internal.consent_sdk.v8_2;
import com.google.android.gms.internal.measurement.p5_2;
import com.google.android.gms.internal.measurement.r3_2;
// ---- first-commit lines 17-28

import lists.ListUtils;

import pool.PoolFactory;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;

import v1.Database;
// ---- first-commit lines 37-41

    public DigestCache(store.BackingStore backingStore) {
        this.second = Collections.synchronizedMap(new HashMap());
        this.first = backingStore;
    }
// ---- first-commit lines 48-58
    public DigestCache(Database database) {
        this.first = database;
        this.second = new EntityAdapter(this, database, 3);
    }

    public DigestCache(WorkHelper workHelper) {
        // Starts from the kind-9 layout, whose arrays mergeStates then fills from workHelper.
        this(9);
        mergeStates(workHelper, this);
    }

// ---- first-commit lines 61-65
    }

    public DigestCache(v8_2 first, v8_2 second) {
        this.first = first;
        this.second = second;
// ---- first-commit lines 73-239
    public DigestCache(int kind) {
        // Kind 5 leaves both slots null. Kind 7 gives the two sorted maps used by dispatchToAll,
        // and kind 9 the arrays used by mergeStates. The default gives the LruStore sized 1000 and
        // the holder pool used by computeDigest.
        switch (kind) {
            case 5:
                break;
            case 7:
                this.first = new TreeMap<>();
                this.second = new TreeMap<>();
                break;
            case 9:
                this.first = new TwilightManager(27);
                this.second = new long[10];
                break;
            default:
                this.first = new support.LruStore(1000L);
                this.second = r3_2.p(10, new PoolFactory(this, 24));
                break;
        }
    }

    public static void mergeStates(WorkHelper workHelper, DigestCache digestCache) {
        // Each multiply call takes one of digestCache's arrays as its first argument and two of
        // workHelper's arrays as the others.
        ToastUtils.multiply((long[]) ((TwilightManager) digestCache.first).mContext, (long[]) ((TwilightManager) workHelper.primary).mContext, (long[]) workHelper.secondary);
        ToastUtils.multiply((long[]) ((TwilightManager) digestCache.first).mLocationManager, (long[]) ((TwilightManager) workHelper.primary).mLocationManager, (long[]) ((TwilightManager) workHelper.primary).mTwilightState);
        ToastUtils.multiply((long[]) ((TwilightManager) digestCache.first).mTwilightState, (long[]) ((TwilightManager) workHelper.primary).mTwilightState, (long[]) workHelper.secondary);
        ToastUtils.multiply((long[]) digestCache.second, (long[]) ((TwilightManager) workHelper.primary).mContext, (long[]) ((TwilightManager) workHelper.primary).mLocationManager);
    }

    /**
     * Quotes each string and escapes characters below 0x80 that have an entry in
     * REPLACEMENT_CHARS. It also escapes U+2028 and U+2029, which JSON allows but JavaScript
     * string literals do not. Unescaped runs are copied in bulk.
     */
    public static DigestCache escapeStrings(String... strings) {
        try {
            buffer.ByteSeq[] encoded = new buffer.ByteSeq[strings.length];
            buffer.DataBuffer dataBuffer = new buffer.DataBuffer();
            for (int index = 0; index < strings.length; index++) {
                String str = strings[index];
                String[] replacements = json.JsonEscapes.REPLACEMENT_CHARS;
                dataBuffer.writeByte(34);
                int length = str.length();
                int last = 0;
                for (int i = 0; i < length; i++) {
                    char charAt = str.charAt(i);
                    String replacement;
                    if (charAt < '\u0080') {
                        replacement = replacements[charAt];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (charAt == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (charAt != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    // Flushes the pending unescaped run before the replacement. last then moves
                    // past the escaped character.
                    if (last < i) {
                        dataBuffer.writeUtf8Range(last, str, i);
                    }
                    dataBuffer.writeUtf8(replacement);
                    last = i + 1;
                }
                if (last < length) {
                    dataBuffer.writeUtf8Range(last, str, length);
                }
                dataBuffer.writeByte(34);
                // The opening quote is consumed before the remaining bytes are read out, which
                // leaves the shared buffer empty for the next string.
                dataBuffer.readByte();
                encoded[index] = dataBuffer.readByteSeq(dataBuffer.size);
            }
            // The strings are cloned, so later changes to the caller's array do not reach the
            // result.
            return new DigestCache((String[]) ((String[]) strings.clone()), ParseResult.optionsOf(encoded));
        } catch (IOException e) {
            // The buffer is in memory only, so an IOException here is treated as impossible.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the hex form of the key's digest, cached per key.
     */
    public final String computeDigest(cache.CacheKey key) {
        String str;
        // Lookups and stores take the lock separately, and hashing runs outside it. Two threads
        // may therefore compute the same key, but they produce equal strings.
        synchronized (((support.LruStore) this.first)) {
            str = (String) ((support.LruStore) this.first).get(key);
        }
        if (str == null) {
            // A pooled holder is reused and always returned in the finally block.
            Object pooled = ((pools.ObjectPool) this.second).acquire();
            ListUtils.checkNotNull(pooled);
            digest.DigestHolder holder = (digest.DigestHolder) pooled;
            try {
                key.updateDigest(holder.messageDigest);
                byte[] hash = holder.messageDigest.digest();
                char[] hexBuffer = support.HexUtil.DIGEST_CHARS;
                // The hex buffer is shared, so it is guarded by its own lock. Its length must be
                // twice the digest length, because the whole buffer becomes the string.
                synchronized (hexBuffer) {
                    for (int i = 0; i < hash.length; i++) {
                        int value = hash[i] & 255;
                        int position = i * 2;
                        char[] hexChars = support.HexUtil.HEX_CHARS;
                        // Writes the high nibble first: byte 0xA7 writes HEX_CHARS[10], then
                        // HEX_CHARS[7].
                        hexBuffer[position] = hexChars[value >>> 4];
                        hexBuffer[position + 1] = hexChars[value & 15];
                    }
                    str = new String(hexBuffer);
                }
            } finally {
                ((pools.ObjectPool) this.second).release(holder);
            }
        }
        // Also stores on a cache hit.
        synchronized (((support.LruStore) this.first)) {
            ((support.LruStore) this.first).put(key, str);
        }
        return str;
    }

    public final void setCardPadding(int left, int top, int right, int bottom) {
        ((CardView) this.second).d.set(left, top, right, bottom);
        CardView cardView = (CardView) this.second;
        int shadowLeft = cardView.c.left;
        int shadowTop = cardView.c.top;
        int shadowRight = cardView.c.right;
        int shadowBottom = cardView.c.bottom;
        CardView.a(cardView, left + shadowLeft, top + shadowTop, right + shadowRight, bottom + shadowBottom);
    }

    public final void dispatchToAll(AppExecutors scope, TwilightManager manager) {
        p5_2 wrapper = new p5_2(manager);
        // Runs the first map in ascending key order. If a result has status 2, or is not a g_2
        // (status -1), the clone taken just before that call is restored. The second map's results
        // never restore anything.
        for (Integer num : (Set<Integer>) ((TreeMap) this.first).keySet()) {
            com.google.android.gms.internal.measurement.a_2 clone = ((com.google.android.gms.internal.measurement.a_2) manager.mLocationManager).clone();
            com.google.android.gms.internal.measurement.n_2 result = ((com.google.android.gms.internal.measurement.m_2) ((TreeMap) this.first).get(num)).c(scope, Collections.singletonList(wrapper));
            int status;
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                status = j0_2.G0(result.i());
            } else {
                status = -1;
            }
            if (status == 2 || status == -1) {
                manager.mLocationManager = clone;
            }
        }
        for (Integer num : (Set<Integer>) ((TreeMap) this.second).keySet()) {
            com.google.android.gms.internal.measurement.n_2 result = ((com.google.android.gms.internal.measurement.m_2) ((TreeMap) this.second).get(num)).c(scope, Collections.singletonList(wrapper));
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                j0_2.G0(result.i());
            }
        }
    }
