/*
 * Keeps one shared instance, which is registered through e7_2.m at class load and returned by n; f
 * maps codes 1, 3, 4, 5 and 6 to objects.
 */
package com.google.android.gms.internal.consent_sdk;

public final class a2_2 extends e7_2
{
	private static final a2_2 zzb = new a2_2();
	private int zzd;
	private z1_2 zze;

	static
	{
		e7_2.m(a2_2.class, zzb);
	}

	public static a2_2 n() { return zzb; }

	@Override
	public final Object f(int method)
	{
		switch (method - 1)
		{
			case 0: return (byte)1;
			case 2: return new e8_2(zzb, "", new Object[] { "", "" });
			case 3: return new a2_2();
			case 4: return new h1_2((Object) null);
			case 5: return zzb;
		}
		// Any other code, including 2, reaches throw null and raises NullPointerException.
		throw null;
	}
}
