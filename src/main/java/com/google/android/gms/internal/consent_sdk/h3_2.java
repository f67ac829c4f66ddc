/*
 * Keeps one default instance, registered with e7_2 at class load, and holds three private fields.
 * f switches on func - 1 to return a byte 1, an e8_2, a new instance, an r1_2 built with 14, or
 * the default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class h3_2 extends e7_2 {

	private static final h3_2 zzb = new h3_2();

	private int zzd;
	private g3_2 zze;
	private d3_2 zzf;

	static {
		e7_2.m(h3_2.class, zzb);
	}

	public static h3_2 n() {
		return zzb;
	}

	@Override
	public final Object f(int func) {
		switch (func - 1) {
			case 0: {
				return (byte) 1;
			}
			case 2: {
				return new e8_2(zzb, "", new Object[] {
					"",

					"",

					"",

				});
			}
			case 3: {
				return new h3_2();
			}
			case 4: {
				return new r1_2(14, (a.e_2) null);
			}
			case 5: {
				return zzb;
			}
			default: {
				throw null;
			}
		}
	}
}
