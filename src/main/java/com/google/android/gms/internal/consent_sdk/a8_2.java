/*
 * Implements f8_2 on top of e7_2 objects, reading their zzc field for size, equality and hashing.
 */
package com.google.android.gms.internal.consent_sdk;

import app.core.FragmentHelpers;

public final class a8_2 implements f8_2
{
	public final schema.SchemaChecker c;
	public final n8_2 b;
	public final j6_2 a_3;

	public a8_2(n8_2 info, j6_2 msg)
	{
		// The checker comes from the static y6_2.a rather than from a constructor argument.
		schema.SchemaChecker checker = y6_2.a;
		b = info;
		this.c = checker;
		a_3 = msg;
	}

	public final int a(Object obj)
	{
		m8_2 unknownFields = ((e7_2)obj).zzc;
		int size = unknownFields.c;

		// -1 marks a size not yet set, which is replaced by 0 and stored back; so c = -1 returns 0
		// and leaves 0 for later calls, while c = 12 returns 12.
		if (size == -1)
		{
			size = 0;
			unknownFields.c = 0;
		}
		return size;
	}


	public final boolean b(Object first, Object second)
	{
		// Equality depends only on the two zzc values, not on any other field.
		boolean ok = ((e7_2) first).zzc.equals(((e7_2) second).zzc);
		if (ok)
			return true;
		return false;
	}

	public final int c(Object obj)
	{
		((e7_2) obj).zzc.getClass();
		return 506991;
	}

	public final e7_2 d()
	{
		// When a_3 is an e7_2, f(4) reaches case 3 of its switch and so returns a new instance.
		e7_2 m = (a_3 instanceof e7_2) ? (e7_2)((e7_2) a_3).f(4) : ((c7_2) ((e7_2) a_3).f(5)).b();
		return m;
	}

	public final void e(Object obj)
	{
		b.getClass();
		n8_2.c(obj);
		c.getClass();
		FragmentHelpers.throwIfNonNull(obj);
		throw null;
	}

	public final boolean f(Object obj)
	{
		FragmentHelpers.throwIfNonNull(obj);
		throw null;
	}

	public final void g(Object obj, u6_2 writer)
	{
		FragmentHelpers.throwIfNonNull(obj);
		throw null;
	}

	public final void h(Object message, Object cope)
	{
		// Passes both arguments straight to g8_2.s.
		g8_2.s(message, cope);
	}
}
