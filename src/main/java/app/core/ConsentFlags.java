/*
 * Builds two JSON strings describing consent settings and uses each as the default for an
 * inherited a(key, default, hm.o) lookup under a "gads:" key, casting the result to String.
 * createConsentEntry gives every listed key one object with matching bk and sk names plus the
 * numeric code of its dx type.
 */
package app.core;

import dramerex.dx;
import dramerex.hm;

import json.JsonList;
import json.JsonMap;

public final class ConsentFlags extends hm {
    public ConsentFlags(AdConstantsHolder flagValueProvider) {
        super(flagValueProvider);
    }

    /**
     * Example: ("gad_rdp", dx.NUMBER) gives {"bk":"gad_rdp","sk":"gad_rdp","type":<dx.NUMBER.a>}.
     */
    public static JsonMap createConsentEntry(String key, dx type) {
        JsonMap entry = new JsonMap();
        entry.putString("bk", key);
        entry.putString("sk", key);
        entry.putNumber("type", type.a);
        return entry;
    }

    public final String getFullConsentCheckMap() {
        JsonList checks = new JsonList();
        dx stringType = dx.STRING;
        JsonMap cookieCheck = new JsonMap();
        // Each check pairs a consent key with a string value to match; both checks use
        // consent_value_type 1.
        cookieCheck.putString("consent_key", "gad_has_consent_for_cookies");
        cookieCheck.putString("consent_value_match", "0");
        cookieCheck.putNumber("consent_value_type", 1);
        checks.add(cookieCheck);
        JsonMap gdprCheck = new JsonMap();
        gdprCheck.putString("consent_key", "IABTCF_gdprApplies");
        gdprCheck.putString("consent_value_match", "1");
        gdprCheck.putNumber("consent_value_type", 1);
        checks.add(gdprCheck);
        // The default is a two-element array: cookie consent matching "0", then gdprApplies
        // matching "1".
        String defaultValue = checks.toString();
        return (String) a("gads:full_consent_check_map", defaultValue, hm.o);
    }

    public final String getSpJsonString() {
        // There are nineteen entries in a fixed order. The default string keeps this order, so
        // reordering or adding entries changes the default value.
        JsonList entries = new JsonList();
        entries.add(createConsentEntry("IABTCF_AddtlConsent", dx.STRING));
        entries.add(createConsentEntry("IABConsent_CMPPresent", dx.BOOLEAN));
        entries.add(createConsentEntry("IABTCF_CmpSdkID", dx.NUMBER));
        entries.add(createConsentEntry("IABConsent_ConsentString", dx.STRING));
        entries.add(createConsentEntry("IABTCF_gdprApplies", dx.NUMBER));
        entries.add(createConsentEntry("IABGPP_HDR_GppString", dx.STRING));
        entries.add(createConsentEntry("IABGPP_GppSID", dx.STRING));
        entries.add(createConsentEntry("gad_has_consent_for_cookies", dx.NUMBER));
        entries.add(createConsentEntry("IABConsent_ParsedPurposeConsents", dx.STRING));
        entries.add(createConsentEntry("personalized_ad_status", dx.STRING));
        entries.add(createConsentEntry("IABTCF_PolicyVersion", dx.NUMBER));
        entries.add(createConsentEntry("IABUSPrivacy_String", dx.STRING));
        entries.add(createConsentEntry("IABTCF_PurposeConsents", dx.STRING));
        entries.add(createConsentEntry("gad_rdp", dx.NUMBER));
        entries.add(createConsentEntry("IABConsent_SubjectToGDPR", dx.STRING));
        entries.add(createConsentEntry("IABTCF_TCString", dx.STRING));
        entries.add(createConsentEntry("UPTC_UptcString", dx.STRING));
        entries.add(createConsentEntry("IABConsent_ParsedVendorConsents", dx.STRING));
        entries.add(createConsentEntry("UMP_eids", dx.STRING));
        String defaultValue = entries.toString();
        // The cast fails with ClassCastException if the lookup returns anything other than a
        // String.
        return (String) a("gads:sp:json_string", defaultValue, hm.o);
    }
}
