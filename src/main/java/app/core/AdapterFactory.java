/*
 * Loads the named class through its no-argument constructor, then picks a wrapper by flag and
 * type: vm2 for an RtbAdapter, qx1 for a LegacyAdapter matching the request type, and gh1 for any
 * other AdapterBase.
 */
package app.core;

import dramerex.gh1;
import dramerex.lj2;
import dramerex.qx1;
import dramerex.vm2;

import app.mediation.AdapterBase;
import app.mediation.LegacyAdapter;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

/**
 * Instantiates an adapter class by name and wraps it for its protocol.
 * Any failure yields null.
 */
public final class AdapterFactory {

    /**
     * Bits 2, 4 and 8 of mask reset rtb, skipLegacy and requestType to false, false and UNKNOWN.
     * For example, mask 14 yields all three defaults whatever the caller passed, while mask 0
     * keeps every argument.
     */
    public static AdLoader2 create(AdapterFactory adapterFactory, String adapterClassName, boolean rtb, boolean skipLegacy, lj2 requestType, int mask) {
        if ((mask & 2) != 0) {
            rtb = false;
        }
        if ((mask & 4) != 0) {
            skipLegacy = false;
        }
        if ((mask & 8) != 0) {
            requestType = lj2.UNKNOWN;
        }
        // A null adapterFactory throws NullPointerException here, before any class is loaded.
        adapterFactory.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterClassName, "adapterClassName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestType, "requestType");
        try {
            // A missing class, a missing no-argument constructor or a constructor that throws all
            // land in the empty catch, and the method then returns null.
            Object newInstance = Class.forName(adapterClassName).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            // With rtb true, only an RtbAdapter is accepted; any other type reaches return null
            // without the legacy or AdapterBase checks being tried.
            if (rtb) {
                if (newInstance instanceof RtbAdapter) {
                    return new vm2((RtbAdapter) newInstance);
                }
            } else {
                if (newInstance instanceof LegacyAdapter) {
                    LegacyAdapter legacyAdapter = (LegacyAdapter) newInstance;
                    // Example: BANNER with a MediationBannerAdapter and skipLegacy false yields
                    // qx1. With skipLegacy true, or with requestType UNKNOWN, it falls through to
                    // the AdapterBase check instead.
                    if ((requestType == lj2.BANNER && legacyAdapter instanceof MediationBannerAdapter
                            || requestType == lj2.INTERSTITIAL && legacyAdapter instanceof MediationInterstitialAdapter
                            || requestType == lj2.NATIVE && legacyAdapter instanceof MediationNativeAdapter) && !skipLegacy) {
                        return new qx1((LegacyAdapter) newInstance);
                    }
                }
                // Fallback when no legacy wrapper applied; an instance that is neither type ends
                // in null.
                if (newInstance instanceof AdapterBase) {
                    return new gh1((AdapterBase) newInstance);
                }
            }
        } catch (Exception exception) {
        }
        return null;
    }
}
