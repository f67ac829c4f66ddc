/*
 * Keeps one default instance, registered with e7_2 at class load, and holds three int fields. f
 * switches on func - 1 to return a byte 1, an e8_2, a new instance, an h1_2 or the default
 * instance.
 */
package com.google.android.gms.internal.consent_sdk;

import androidx.lifecycle.t0_2;

public final class h4_2 extends e7_2 {

	private static final h4_2 zzb = new h4_2();

	private int zzd;
	private int zze;
	private int zzf;

	static {
		e7_2.m(h4_2.class, zzb);
	}

	public static h4_2 n() {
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

					t0_2.n,

					"",

					n8_2.m,

				});
			}
			case 3: {
				return new h4_2();
			}
			case 4: {
				// Code 28 makes h1_2 pass h4_2.n() to its superclass.
				return new h1_2(28, (c1_2) null);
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
