package com.google.android.gms.internal.consent_sdk;

import android.os.Build;

/**
 * The device-maker checks that pick a styled icon's target package.
 */
public final class DeviceMaker {
    private DeviceMaker() {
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
    public static boolean isOppo() {
        return maker("oppo", "realme");
    }

    /** Google. */
    public static boolean isGoogle() {
        return maker("google");
    }

    /** Huawei and Honor. */
    public static boolean isHuawei() {
        return maker("huawei", "honor");
    }

    /** Motorola. */
    public static boolean isMotorola() {
        return maker("motorola");
    }

    /** Nokia. */
    public static boolean isNokia() {
        return maker("nokia", "hmd global");
    }

    /** Sony. */
    public static boolean isSony() {
        return maker("sony");
    }

    /** Transsion: Tecno, Infinix and itel. */
    public static boolean isTranssion() {
        return maker("tecno", "infinix", "itel");
    }

    /** vivo. */
    public static boolean isVivo() {
        return maker("vivo");
    }

    /** Xiaomi, Redmi and POCO. */
    public static boolean isXiaomi() {
        return maker("xiaomi", "redmi", "poco");
    }
}
