/*
 * Static block fixes a at 0, reads l6_2.a and discards a new SizedBuffer.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class b8_2
{
	public static final int a;

	static
	{
		a = 0;
		int ignored = l6_2.a;
		new util.SizedBuffer(16);
	}
}
