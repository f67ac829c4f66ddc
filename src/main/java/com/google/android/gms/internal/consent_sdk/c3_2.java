/*
 * Holds a b3_2 and a long; it registers its shared instance at class load and dispatches in f on
 * the code minus one.
 */
package com.google.android.gms.internal.consent_sdk;

import app.core.FragmentHelpers;

public final class c3_2 extends e7_2
{
	private static final c3_2 zzb = new c3_2();
	private int zzd;
	private b3_2 zze;
	private long zzf;

	static
	{
		e7_2.m(c3_2.class, zzb);
	}

	public static c3_2 n() { return zzb; }

	@Override
	public final Object f(int method)
	{
		switch (method - 1)
		{
			case 0: return (byte)1;
			case 2: return new e8_2(zzb, "", new Object[] { "", "", "" });
			case 3: return new c3_2();
			// The null is cast to FragmentHelpers to select the h1_2 constructor taking that type.
			case 4: return new h1_2(11, (FragmentHelpers) null);
			case 5: return zzb;
		}
		throw null;
	}
}
