/*
 * Each constructor passes a default instance to c7_2, chosen by the overload and by its kind
 * argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class a5_2 extends c7_2
{
	public a5_2() { super(c5_2.n()); }
	public a5_2(int kind) { super(g5_2.n()); }
	/**
	 * For example, kind 3 gives i5_2.n(), kind 4 gives j5_2.n(), and any other kind, including 0
	 * or 99, gives l5_2.n().
	 */
	public a5_2(int kind, int foo) { super(kind == 3 ? i5_2.n() : (kind == 4 ? j5_2.n() : l5_2.n())); }
	public a5_2(int kind, w4_2 opt) { super(kind == 13       ? d6_2.n() : (kind == 14 ? e6_2.n() : f6_2.n())); }
	/**
	 * Only kind 11 picks y5_2; every other value falls through to w5_2.
	 */
	public a5_2(int kind, z4_2 opt) { super(kind == 11   ? y5_2.n() : w5_2.n()); }
	public a5_2(int kind, Object val1) { super(kind == 7 ? p5_2.n() : (kind == 8 ? r5_2.n() : t5_2.n())); }

	public a5_2(Object obj1) { super(n5_2.n()); }
	public a5_2(t4_2 obj2) { super(v5_2.n()); }
	public a5_2(u4_2 obj3) { super(x6_2.n()); }
	public a5_2(v4_2 obj4) { super(x8_2.n()); }
	public a5_2(x4_2 obj5) { super(h6_2.n()); }
	public a5_2(y4_2 obj6) { super(l8_2.n()); }
}
