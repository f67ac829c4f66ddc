/*
 * Abstract k6_2 subclass marked RandomAccess that always passes false upward.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.RandomAccess;

public abstract class b7_2 extends k6_2 implements RandomAccess
{
	protected b7_2()
	{ super(false); }
}
