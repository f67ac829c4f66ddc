/*
 * Value object for one ad source's outcome in a mediation response: adapter class, load latency in
 * milliseconds, an optional error, credentials, and name and instance identifiers. equals,
 * hashCode and toString all cover the same eight fields, so instances can be compared, used as
 * keys, held in ResponseInfo's list and logged.
 */
package ads.mediation;

import app.core.FragmentHelpers;
import app.core.HashUtils;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class AdSourceResponseInfo {
	
	public final String instanceName;
	public final String id;
	public final Bundle credentials;
	public final long latencyMillis;
	public final String name;
	public final AdError adError;
	public final String instanceId;
	public final String adapterClassName;

	/**
	 * Every argument except error is checked for null, so adError is the only field that may be
	 * absent, and the methods below handle that case.
	 */
	public AdSourceResponseInfo(String adapterClassName, long latencyMillis, AdError error, Bundle credentials, String name, String id, String instanceName, String instanceId) {
		Intrinsics.checkNotNullParameter(adapterClassName, "adapterClassName");
		Intrinsics.checkNotNullParameter(credentials, "credentials");
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(id, "");
		Intrinsics.checkNotNullParameter(instanceName, "instanceName");
		Intrinsics.checkNotNullParameter(instanceId, "instanceId");
		this.adapterClassName = adapterClassName;
		this.latencyMillis = latencyMillis;
		this.adError = error;
		this.credentials = credentials;
		this.name = name;
		this.id = id;
		this.instanceName = instanceName;
		this.instanceId = instanceId;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof AdSourceResponseInfo)) {
			return false;
		} else {
			AdSourceResponseInfo info = (AdSourceResponseInfo)obj;
			// Fields are checked in a fixed order and the first mismatch returns false;
			// credentials is a Bundle, which keeps Object's equals, so it matches only when both
			// objects hold the same Bundle instance.
			if (!Intrinsics.areEqual(this.adapterClassName, info.adapterClassName)) {
				return false;
			} else if (this.latencyMillis != info.latencyMillis) {
				return false;
			} else if (!Intrinsics.areEqual(this.adError, info.adError)) {
				return false;
			} else if (!Intrinsics.areEqual(this.credentials, info.credentials)) {
				return false;
			} else if (!Intrinsics.areEqual(this.instanceName, info.instanceName)) {
				return false;
			} else if (!Intrinsics.areEqual(this.id, info.id)) {
				return false;
			} else if (!Intrinsics.areEqual(this.name, info.name)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.instanceId, info.instanceId);
			}
		}
	}

	@Override
	public final int hashCode() {
		// Each field that equals compares feeds the hash, with a multiply-by-31 step between
		// fields, so equal objects give equal hashes; the non-null fields are dereferenced
		// directly because the constructor checked them.
		int hash = this.adapterClassName.hashCode() * 31;
		hash = FragmentHelpers.hashCombine(this.latencyMillis, hash, 31);
		AdError error = this.adError;
		// A null adError contributes 0, which agrees with equals treating two null errors as
		// equal.
		hash = (hash + (error == null ? 0 : error.hashCode())) * 31;
		hash = HashUtils.combine(HashUtils.combine(HashUtils.combine((this.credentials.hashCode() + hash) * 31, this.name), this.id), this.instanceName);
		return this.instanceId.hashCode() + hash;
	}

	@Override
	public final String toString() {
		// Builds data-class style text beginning AdSourceResponseInfo(adapterClassName=...,
		// latencyMillis=120, ...; FragmentHelpers.appendAndBuild adds the last value and the
		// closing parenthesis.
		StringBuilder builder = new StringBuilder();
		builder.append("AdSourceResponseInfo(adapterClassName=");
		builder.append(this.adapterClassName);
		builder.append(", latencyMillis=");
		builder.append(this.latencyMillis);
		builder.append(", adError=");
		builder.append(this.adError);
		builder.append(", credentials=");
		builder.append(this.credentials);
		builder.append(", name=");
		builder.append(this.name);
		builder.append("");
		builder.append(this.id);
		builder.append(", instanceName=");
		builder.append(this.instanceName);
		builder.append(", instanceId=");
		return FragmentHelpers.appendAndBuild(builder, this.instanceId, ")");
	}
}
