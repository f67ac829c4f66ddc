/*
 * Holds an Application, given at construction, plus four mutable references that start out null.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class a0_2
{
	public q2_2 c = null;
	public String e = null;
	public x2_2 b;
	public t2_2 d;
	public final Application a;

	public a0_2(Application app)
	{
		this.a = app;
	}
}
