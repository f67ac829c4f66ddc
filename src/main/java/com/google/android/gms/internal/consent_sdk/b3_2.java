/*
 * Registers its shared instance on class load; zzd starts at 0 and zze is an untyped Object.
 */
package com.google.android.gms.internal.consent_sdk;

public final class b3_2 extends e7_2
{
	private static final b3_2 zzb = new b3_2();
	private int zzd = 0;
	private Object zze;

	static
	{
		e7_2.m(b3_2.class, zzb);
	}

	public static b3_2 n() { return zzb; }

	@Override
	public final Object f(int method)
	{
		switch (method - 1)
		{
			case 0: return (byte)1;
			// The array passes the a3_2 and z2_2 class objects next to two strings.
			case 2: return new e8_2(zzb, "", new Object[] { "", "", a3_2.class, z2_2.class });
			case 3: return new b3_2();
			case 4: return new r1_2(12, (Object) null);
			case 5: return zzb;
		}
		throw null;
	}
}
