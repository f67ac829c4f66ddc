/*
 * Registers its shared instance at class load and answers codes through f, with an int field and a
 * z3 field.
 */
package com.google.android.gms.internal.consent_sdk;

import androidx.lifecycle.t0_2;

public final class a4_2 extends e7_2
{
	private static final a4_2 zzb = new a4_2();
	private int zzd;
	private int zze;
	private z3 zzf;

	static
	{
		e7_2.m(a4_2.class, zzb);
	}

	public static a4_2 n() { return zzb; }

	@Override
	public final Object f(int method)
	{
		// Subtracting one maps code 1 to case 0 and code 3 to case 2, so code 2 falls on the
		// absent case 1 and throws.
		switch (method - 1)
		{
			case 0: return (byte)1;
			case 2: return new e8_2(zzb, "", new Object[] { "", "", t0_2.m, "" });
			case 3: return new a4_2();
			case 4: return new h1_2(23, (g1_2) null);
			case 5: return zzb;
		}
		throw null;
	}
}
