/*
 * Holds an adapter's parsed provider info, status, result, options and allowed-package list, and
 * answers a package check for a given Context.
 */
package ads.mediation;

import dramerex.es0;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AdapterSettings {
	
	public final ParseResult providerInfo;
	public final Logger2 status;
	public final AdapterResult result;
	public final AdapterOptions options;
	public final ArrayList allowedPackages;

	/**
	 * None of these arguments is checked, so any field may be null.
	 */
	public AdapterSettings(ParseResult providerInfo, Logger2 status, AdapterResult result, ArrayList allowedPackages, AdapterOptions options) {
		this.providerInfo = providerInfo;
		this.status = status;
		this.result = result;
		this.allowedPackages = allowedPackages;
		this.options = options;
	}
	
	/**
	 * Only context is null-checked; allowedPackages is passed on as it is.
	 */
	public final boolean isPackageAllowed(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		return kc.m_2.Z(this.allowedPackages, es0.f.b(context));
	}
}
