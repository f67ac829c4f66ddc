/*
 * Follows the same shared-instance pattern with no fields of its own; f answers codes 1, 3, 4, 5
 * and 6.
 */
package com.google.android.gms.internal.consent_sdk;

public final class a3_2 extends e7_2
{
	private static final a3_2 zzb = new a3_2();

	static
	{
		e7_2.m(a3_2.class, zzb);
	}

	public static a3_2 n() { return zzb; }

	@Override
	public final Object f(int method)
	{
		switch (method - 1)
		{
			case 0: return (byte)1;
			// Unlike its sibling classes, this one passes null to e8_2 instead of an object array.
			case 2: return new e8_2(zzb, "", null);
			case 3: return new a3_2();
			case 4: return new r1_2(13, (Object) null);
			case 5: return zzb;
		}
		throw null;
	}
}
