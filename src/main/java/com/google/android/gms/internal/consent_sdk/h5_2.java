/*
 * Keeps one field-less default instance, registered with e7_2 at class load. f switches on func -
 * 1 to return a byte 1, an e8_2, a new instance, an s4_2 or the default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class h5_2 extends e7_2 {

	private static final h5_2 zzb = new h5_2();

	static {
		e7_2.m(h5_2.class, zzb);
	}

	public static h5_2 n() {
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
					zzb, "", null);
			}
			case 3: {
				return new h5_2();
			}
			case 4: {
				return new s4_2(4, 0);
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
