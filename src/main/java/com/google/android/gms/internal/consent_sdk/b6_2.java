/*
 * Registers a shared instance at class load; zze starts as an empty string, and f answers codes 1
 * and 3 through 6.
 */
package com.google.android.gms.internal.consent_sdk;

public final class b6_2 extends e7_2
{
	private static final b6_2 zzb = new b6_2();
	private int zzd;
	private String zze = "";

	static
	{
		e7_2.m(b6_2.class, zzb);
	}

	public static b6_2 n() { return zzb; }

	@Override
	public final Object f(int method)
	{
		switch (method - 1)
		{
			case 0: return (byte)1;
			case 2: return new e8_2(zzb, "", new Object[] { "", "" });
			case 3: return new b6_2();
			// Code 5 gives an s4_2 made with 12 and a null argument.
			case 4: return new s4_2(12, (q4_2) null);
			case 5: return zzb;
		}
		throw null;
	}
}
