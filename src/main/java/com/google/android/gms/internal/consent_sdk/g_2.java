/*
 * Handles two JSON-argument actions, "write" and "clear", and returns false for any other action,
 * as g shows. For "write", each argument goes to the SharedPreferences location that fe.c0_2.R
 * resolves for its key, and every key written is added to b.c, which is then committed as
 * "written_values". When more than one tracked integer was collected, those values are turned into
 * Firebase Analytics consent settings and applied by reflection. The reflection handles and app
 * metadata are cached in the AtomicReferences of c.a, so each lookup is not repeated once it is
 * cached. For "clear", the listed keys are deduplicated, empty ones are dropped, and the rest are
 * removed from their resolved locations.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

/** Handles write/clear operations. */
public final class g_2 implements h0_2 {

  /**
   * Returned by f(); it is assigned from the f0_2 constructor argument, so f0_2 must be an
   * Executor type.
   */
  public final Executor d;
  public final Application a_3;
  /**
   * Its field c is the set of written keys, and its field b is the SharedPreferences that set is
   * committed to after every "write".
   */
  public final i_2 b;
  /**
   * Its field a caches the Firebase reflection state, and its field b is the context used for the
   * metadata lookup.
   */
  public final m4_2 c;

  public g_2(
      Application application,
      i_2 storageState,
      m4_2 consentManager,
      f0_2 executor) {
    a_3 = application;
    b = storageState;
    d = executor;
    c = consentManager;
  }

  @Override
  public final Executor f() {
    return d;
  }

  @Override
  public final boolean g(JSONObject arguments, String action) {
    switch (action) {
      case "write":
        // A new store is made on each call, and its map a collects the tracked integer values for
        // the Firebase step.
        d0_2 store = new d0_2(a_3);
        Iterator<String> keys = arguments.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          // opt gives null for a missing value; a null value, a nested JSON value or any other
          // unlisted type matches no branch, so it is logged as a failed write.
          Object value = arguments.opt(key);
          Log.d("UserMessagingPlatform", "Writing to storage: [" + key + "] " + value);
          boolean didWrite = false;
          // A null location means the key can't be stored; the location's a picks the editor and
          // its b is the preference name.
          q3.m_2 location = fe.c0_2.R(store.b, key);
          if (location != null) {
            SharedPreferences.Editor editor = store.b(location.a);
            String prefKey = location.b;
            if (value instanceof Integer) {
              Integer intValue = (Integer) value;
              editor.putInt(prefKey, intValue);
              // Tracked keys are also collected for the Firebase consent update below
              if (d0_2.d.contains(prefKey)) {
                store.a.put(prefKey, intValue);
              }
              didWrite = true;
            } else if (value instanceof Long) {
              editor.putLong(prefKey, (Long) value);
              didWrite = true;
            } else if (value instanceof Double) {
              // The Double is narrowed to a float, so precision beyond float is lost; for example,
              // 0.1 is stored as the nearest float value.
              editor.putFloat(prefKey, ((Double) value).floatValue());
              didWrite = true;
            } else if (value instanceof Float) {
              editor.putFloat(prefKey, (Float) value);
              didWrite = true;
            } else if (value instanceof Boolean) {
              editor.putBoolean(prefKey, (Boolean) value);
              didWrite = true;
            } else if (value instanceof String) {
              editor.putString(prefKey, (String) value);
              didWrite = true;
            }
          }
          // Only keys whose value matched a typed branch are added, so failed keys never appear in
          // "written_values".
          if (didWrite) {
            // Once written onto the SharedPreferences, we update our internal state
            b.c.add(key);
          } else {
            Log.d("UserMessagingPlatform", "Failed writing key: ".concat(key));
          }
        }
        // commit writes synchronously, once after the loop, so the set holds every key from this
        // call.
        b.b.edit().putStringSet("written_values", b.c).commit();
        store.a();
        // With one tracked value or none, the Firebase update is skipped.
        if (store.a.size() > 1) {
          e_2 firebaseState = c.a;
          AtomicReference firebaseAvailable = firebaseState.g;
          AtomicReference statusValueOf = firebaseState.d;
          AtomicReference typeValueOf = firebaseState.e;
          AtomicReference setConsent = firebaseState.c;
          AtomicReference analytics = firebaseState.b;
          boolean hasFirebase;
          // A cached result is reused; null means Firebase has not been probed yet.
          if (firebaseAvailable.get() != null) {
            hasFirebase = (Boolean) firebaseAvailable.get();
          } else {
            hasFirebase = false;
            Context context = firebaseState.a;
            if (context != null) {
              // Firebase Analytics is reached by reflection
              try {
                // If any lookup throws, hasFirebase stays false and that result is cached below,
                // so later calls do not retry.
                analytics.set(
                    FirebaseAnalytics.class
                        .getDeclaredMethod("getInstance", Context.class)
                        .invoke(null, context));
                setConsent.set(FirebaseAnalytics.class.getDeclaredMethod("setConsent", Map.class));
                Method statusMethod = m9.a_2.class.getDeclaredMethod("valueOf", String.class);
                Method typeMethod = m9.b_2.class.getDeclaredMethod("valueOf", String.class);
                statusValueOf.set(statusMethod);
                typeValueOf.set(typeMethod);
                hasFirebase = true;
              } catch (Exception e) {
                Log.w("UserMessagingPlatform", "No Firebase class found. ", e);
              }
            }
            firebaseAvailable.set(hasFirebase);
          }
          if (hasFirebase) {
            Context appContext = c.b;
            AtomicReference metadata = firebaseState.f;
            // The metadata is fetched only while the cache is empty; if the fetch fails, it stays
            // null, status-5 entries are skipped, and the next call tries again.
            if (metadata.get() == null) {
              try {
                metadata.set(n6.a_2.a(appContext).c(128, appContext.getPackageName()).metaData);
              } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                Log.w("UserMessagingPlatform", "Failed to get metadata. ", e);
              }
            }
            // This entry is skipped by the loop below; it may be null, and it is used only for
            // "eu_consent_policy" defaults.
            Integer policyFlag = (Integer) store.a.get("");
            Map<String, String> consents = new HashMap<>();
            for (String key : (Set<String>) store.a.keySet()) {
              if (key.equals("")) {
                continue;
              }
              String metadataKey;
              String consentType;
              // Only these four keys map to a Firebase consent type; any other tracked key is
              // skipped.
              switch (key) {
                case "UMP_CoMoAdStoragePurposeConsentStatus":
                  metadataKey = "google_analytics_default_allow_ad_storage";
                  consentType = "AD_STORAGE";
                  break;
                case "UMP_CoMoAdUserDataPurposeConsentStatus":
                  metadataKey = "google_analytics_default_allow_ad_user_data";
                  consentType = "AD_USER_DATA";
                  break;
                case "UMP_CoMoAdPersonalizationPurposeConsentStatus":
                  metadataKey = "google_analytics_default_allow_ad_personalization_signals";
                  consentType = "AD_PERSONALIZATION";
                  break;
                case "UMP_CoMoAnalyticsStoragePurposeConsentStatus":
                  metadataKey = "google_analytics_default_allow_analytics_storage";
                  consentType = "ANALYTICS_STORAGE";
                  break;
                default:
                  continue;
              }
              // The cast holds because store.a is filled only from the Integer branch above.
              int status = (Integer) store.a.get(key);
              String consentValue;
              // Status 1 gives GRANTED, 2 gives DENIED and 5 uses the metadata default; -1 and 4
              // are skipped without a log, and any other status is logged as invalid.
              if (status == -1 || status == 4) {
                continue;
              } else if (status == 1) {
                consentValue = "GRANTED";
              } else if (status == 2) {
                consentValue = "DENIED";
              } else if (status == 5) {
                // Fall back to the default given in the app's metadata
                Object defaultValue = null;
                if (metadata.get() != null) {
                  Object entry = ((Bundle) metadata.get()).get(metadataKey);
                  // Only a Boolean or String default is accepted; any other type counts as
                  // missing.
                  if (entry instanceof Boolean || entry instanceof String) {
                    defaultValue = entry;
                  }
                }
                if (defaultValue == null) {
                  Log.w("UserMessagingPlatform", "No default metadata");
                  continue;
                }
                // Example: if the default is "eu_consent_policy", the type is AD_USER_DATA and
                // policyFlag is 1, the result is DENIED, and any other flag gives GRANTED; for
                // AD_STORAGE that string is rejected and the type is skipped.
                if (defaultValue instanceof Boolean) {
                  consentValue = (Boolean) defaultValue ? "GRANTED" : "DENIED";
                } else if (defaultValue.equals("eu_consent_policy")
                    && (consentType.equals("AD_PERSONALIZATION")
                        || consentType.equals("AD_USER_DATA"))
                    && policyFlag != null) {
                  consentValue = policyFlag == 1 ? "DENIED" : "GRANTED";
                } else {
                  Log.w(
                      "UserMessagingPlatform",
                      "Failed to get the default eu_consent_policy value.");
                  continue;
                }
              } else {
                Log.w("UserMessagingPlatform", a.e_2.i("Invalid CoMo consent status: ", status));
                continue;
              }
              consents.put(consentType, consentValue);
            }
            Log.d("UserMessagingPlatform", "Update Firebase: ".concat(consents.toString()));
            // Each string is turned into a Firebase enum through the cached valueOf methods; if
            // one conversion fails, only that type is dropped.
            Map<Enum<?>, Enum<?>> firebaseConsents = new HashMap<>();
            for (String consentType : consents.keySet()) {
              try {
                firebaseConsents.put(
                    (Enum<?>) ((Method) typeValueOf.get()).invoke(null, consentType),
                    (Enum<?>) ((Method) statusValueOf.get()).invoke(null, consents.get(consentType)));
              } catch (Exception e) {
                Log.w("UserMessagingPlatform", "Failed to invoke the Firebase static method.", e);
              }
            }
            // setConsent is called only when at least one type converted and the method was found.
            if (setConsent.get() != null && !firebaseConsents.isEmpty()) {
              try {
                ((Method) setConsent.get()).invoke(analytics.get(), firebaseConsents);
              } catch (Exception e) {
                Log.w("UserMessagingPlatform", "Failed to invoke Firebase method. ", e);
              }
            }
          }
          // The collected values are cleared after the Firebase step.
          store.a.clear();
        }
        return true;
      case "clear":
        // A missing or empty "keys" array is logged, but the call still returns true as handled.
        JSONArray keysToClear = arguments.optJSONArray("keys");
        if (keysToClear == null || keysToClear.length() == 0) {
          Log.d(
              "UserMessagingPlatform", "Action[clear]: wrong args." + arguments.toString());
          return true;
        }
        // Deduplication means each key is processed only once; optString yields an empty key for
        // missing entries, and empty keys are skipped.
        Set<String> keysToClearWithoutRepeats = new HashSet<>();
        for (int i = 0, length = keysToClear.length(); i < length; i++) {
          String key = keysToClear.optString(i);
          if (TextUtils.isEmpty(key)) {
            Log.d("UserMessagingPlatform", "Action[clear]: empty key at index: " + i);
            continue;
          }
          keysToClearWithoutRepeats.add(key);
        }
        d0_2 storage = new d0_2(a_3);
        for (String key : keysToClearWithoutRepeats) {
          q3.m_2 location = fe.c0_2.R(a_3, key);
          if (location == null) {
            Log.d("UserMessagingPlatform", "clearKeys: unable to process key: ".concat(key));
            continue;
          }
          // The removal is staged on the editor for that location; storage.a() is called once
          // after the loop.
          storage.b(location.a).remove(location.b);
        }
        storage.a();
        return true;
      default:
        return false;
    }
  }
}
