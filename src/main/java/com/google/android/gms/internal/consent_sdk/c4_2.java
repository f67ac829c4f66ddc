/*
 * Holds a b4_2, an e5_2 and an int; it registers its shared instance when loaded, and f answers
 * five codes.
 */
package com.google.android.gms.internal.consent_sdk;

import androidx.lifecycle.t0_2;

public final class c4_2 extends e7_2
{
	private static final c4_2 zzb = new c4_2();
	private int zzd;
	private b4_2 zze;
	private e5_2 zzf;
	private int zzg;

	static
	{
		e7_2.m(c4_2.class, zzb);
	}

	public static c4_2 n() { return zzb; }

	@Override
	public final Object f(int method)
	{
		switch (method - 1)
		{
			case 0: return (byte)1;
			case 2: return new e8_2(zzb, "", new Object[] { "", "", "", t0_2.g, "" });
			case 3: return new c4_2();
			// The null is cast to l1_2 to pick which r1_2 constructor runs.
			case 4: return new r1_2(22, (l1_2) null);
			case 5: return zzb;
		}
		throw null;
	}
}
