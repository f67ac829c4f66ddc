/*
 * Keeps one default instance, registered with e7_2 at class load, with three int fields and a g7_2
 * field. f switches on func - 1 to return a byte 1, an e8_2, a new instance, an a5_2 or the
 * default instance.
 */
package com.google.android.gms.internal.consent_sdk;

import androidx.lifecycle.t0_2;

public final class h6_2 extends e7_2 {

	private static final h6_2 zzb = new h6_2();

	private int zzd;
	private int zze;
	private int zzf;
	/**
	 * Each new instance starts with the shared f7_2.e value.
	 */
	private g7_2 zzg = f7_2.e;

	static {
		e7_2.m(h6_2.class, zzb);
	}

	public static h6_2 n() {
		return zzb;
	}

	@Override
	public final Object f(int func) {
		switch (func - 1) {
			case 0: {
				return (byte) 1;
			}
			case 2: {
				return new e8_2(
					zzb,
					"",
					new Object[] {
						"",
						"",
						"",
						t0_2.v,
						"",
						t0_2.v,
					});
			}
			case 3: {
				return new h6_2();
			}
			case 4: {
				return new a5_2((x4_2) null);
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
