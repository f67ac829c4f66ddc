/*
 * Keeps one shared default instance, registered with e7_2 when the class loads. f switches on func
 * - 1 and returns a byte 1, an e8_2, a new instance, an r1_2 or the default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class h2_2 extends e7_2 {

	private static final h2_2 zzb = new h2_2();

	static {
		e7_2.m(h2_2.class, zzb);
	}

	public static h2_2 n() {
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
    			zzb, "", null
    		);
			}
			case 3: {
				return new h2_2();
			}
			case 4: {
				return new r1_2((a.e_2) null);
			}
			case 5: {
				return zzb;
			}
			default: {
				// Any other code throws a NullPointerException.
				throw null;
			}
		}
	}
}
