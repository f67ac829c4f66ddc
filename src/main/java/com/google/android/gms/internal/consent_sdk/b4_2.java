/*
 * Registers its shared instance when loaded, holding an a4_2 and an x3; f answers five codes and
 * throws on the rest.
 */
package com.google.android.gms.internal.consent_sdk;

public final class b4_2 extends e7_2
{
	private static final b4_2 zzb = new b4_2();
	private int zzd;
	private a4_2 zze;
	private x3 zzf;

	static
	{
		e7_2.m(b4_2.class, zzb);
	}

	public static b4_2 n() { return zzb; }

	@Override
	public final Object f(int method)
	{
		switch (method - 1)
		{
			case 0: return (byte)1;
			case 2: return new e8_2(zzb, "", new Object[] { "", "", "" });
			case 3: return new b4_2();
			case 4: return new h1_2(22, (g1_2) null);
			case 5: return zzb;
		}
		throw null;
	}
}
