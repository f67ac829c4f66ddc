/*
 * Registers a shared instance when the class loads and, through f, returns objects for codes 1, 3,
 * 4, 5 and 6.
 */
package com.google.android.gms.internal.consent_sdk;

import androidx.lifecycle.t0_2;

public final class a6_2 extends e7_2
{
	private static final a6_2 zzb = new a6_2();
	private int zzd;
	private int zze;
	private int zzf;

	static
	{
		e7_2.m(a6_2.class, zzb);
	}

	public static a6_2 n() { return zzb; }

	@Override
	public final Object f(int method)
	{
		switch (method - 1)
		{
			case 0: return (byte)1;
			case 2: return new e8_2(zzb, "", new Object[] { "", "", t0_2.t, "", n8_2.w });
			// Code 4 builds a fresh instance each call, while code 6 returns the one shared
			// instance.
			case 3: return new a6_2();
			case 4: return new s4_2((p4_2) null);
			case 5: return zzb;
		}
		throw null;
	}
}
