package com.google.android.gms.internal.consent_sdk;

import android.os.Build;

/**
 * The device-maker checks that pick a styled icon's target package.
 */
public final class j0_2 {
    private j0_2() {
    }

    private static boolean maker(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    /** OPPO and realme (ColorOS). */
    public static boolean J() {
        return maker("oppo", "realme");
    }

    /** Google. */
    public static boolean K() {
        return maker("google");
    }

    /** Huawei and Honor. */
    public static boolean L() {
        return maker("huawei", "honor");
    }

    /** Motorola. */
    public static boolean M() {
        return maker("motorola");
    }

    /** Nokia. */
    public static boolean N() {
        return maker("nokia", "hmd global");
    }

    /** Sony. */
    public static boolean O() {
        return maker("sony");
    }

    /** Transsion: Tecno, Infinix and itel. */
    public static boolean P() {
        return maker("tecno", "infinix", "itel");
    }

    /** vivo. */
    public static boolean Q() {
        return maker("vivo");
    }

    /** Xiaomi, Redmi and POCO. */
    public static boolean R() {
        return maker("xiaomi", "redmi", "poco");
    }
}
