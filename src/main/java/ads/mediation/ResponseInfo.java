/*
 * Value object for a whole mediation response: adapter class name, response ID, extras, the ad
 * source that loaded, and the list of AdSourceResponseInfo entries for all ad sources. equals,
 * hashCode and toString cover the same five fields.
 */
package ads.mediation;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResponseInfo {
	
	public final String adapterClassName;
	public final Bundle responseExtras;
	public final AdSourceResponseInfo loadedAdSourceResponseInfo;
	public final String responseId;
	public final List adSourceResponses;

	/**
	 * Only responseExtras is checked; adapterClassName, responseId and loadedAdSourceResponseInfo
	 * may be null, but hashCode dereferences adSourceResponses, so that list must be non-null for
	 * hashing.
	 */
	public ResponseInfo(String adapterClassName, String responseId, Bundle responseExtras, AdSourceResponseInfo loadedAdSourceResponseInfo, List adSourceResponses) {
		Intrinsics.checkNotNullParameter(responseExtras, "responseExtras");
		this.adapterClassName = adapterClassName;
		this.responseId = responseId;
		this.responseExtras = responseExtras;
		this.loadedAdSourceResponseInfo = loadedAdSourceResponseInfo;
		this.adSourceResponses = adSourceResponses;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof ResponseInfo)) {
			return false;
		} else {
			ResponseInfo info = (ResponseInfo)obj;
			if (!Intrinsics.areEqual(this.adapterClassName, info.adapterClassName)) {
				return false;
			} else if (!Intrinsics.areEqual(this.responseId, info.responseId)) {
				return false;
			} else if (!Intrinsics.areEqual(this.responseExtras, info.responseExtras)) {
				return false;
			} else if (!Intrinsics.areEqual(this.loadedAdSourceResponseInfo, info.loadedAdSourceResponseInfo)) {
				return false;
			} else {
				// List equality compares elements in order using AdSourceResponseInfo.equals, so
				// the same sources in a different order are unequal.
				return Intrinsics.areEqual(this.adSourceResponses, info.adSourceResponses);
			}
		}
	}

	@Override
	public final int hashCode() {
		String className = this.adapterClassName;
		// Null fields contribute 0; for example, with adapterClassName, responseId and
		// loadedAdSourceResponseInfo all null, the result is 961 * responseExtras.hashCode() +
		// adSourceResponses.hashCode().
		int hash = (className == null ? 0 : className.hashCode()) * 31;
		String responseId = this.responseId;
		hash = (hash + (responseId == null ? 0 : responseId.hashCode())) * 31 + this.responseExtras.hashCode();
		AdSourceResponseInfo loadedInfo = this.loadedAdSourceResponseInfo;
		hash = hash * 31 + (loadedInfo == null ? 0 : loadedInfo.hashCode());
		return hash * 31 + this.adSourceResponses.hashCode();
	}

	@Override
	public final String toString() {
		return "ResponseInfo(adapterClassName=" + this.adapterClassName + ", responseId=" + this.responseId + ", responseExtras=" + this.responseExtras + ", loadedAdSourceResponseInfo=" + this.loadedAdSourceResponseInfo + ", adSourceResponses=" + this.adSourceResponses + ")";
	}
}
