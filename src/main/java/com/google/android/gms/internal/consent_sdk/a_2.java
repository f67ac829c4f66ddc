/*
 * Builds an f9_2 from four providers.
 */
package com.google.android.gms.internal.consent_sdk;

public final class a_2 implements a9_2
{
	public final b9_2 a;
	public final b9_2 b;
	public final b9_2 c;
	public final b9_2 d;

	public a_2(b9_2 appProvider, h_2 infoProvider,
		b9_2 statusProvider, b9_2 formProvider)
	{
		a = appProvider;
		b = infoProvider;
		c = statusProvider;
		d = formProvider;
	}


	//Bring everything together
	public final f9_2 b()
	{
		// The providers are asked in a fixed order (app, info, status, form), and each result is
		// cast to the type f9_2 expects; b is cast to h_2, the type the constructor required.
		x0_2 consentApp = (x0_2) a.b();
		g_2 consentInfo = ((h_2) b).b();
		i_2 status = (i_2) c.b();
		b0_2 form = (b0_2) d.b();
		f9_2 consent = new f9_2(consentApp, consentInfo, status, form);
		return consent;
	}
}
