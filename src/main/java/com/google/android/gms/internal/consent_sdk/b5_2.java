/*
 * Holds one shared s7_2 built from the STRING and INT64 values of v8_2.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class b5_2
{
	public static final s7_2 a = new s7_2(v8_2.STRING, v8_2.INT64);
}
