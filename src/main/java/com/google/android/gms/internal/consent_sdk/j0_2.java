package com.google.android.gms.internal.consent_sdk;

import android.os.Build;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's calls to Kotlin's Intrinsics under this holder's short names, and the device-maker
 * checks that pick a styled icon's target package.
 */
public final class j0_2 {
    private j0_2() {
    }

    public static void n(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void m(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int o(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static void k0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void l0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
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
