/*
 * Immutable record of what an ad impression paid: the amount in micros of the currency, the
 * currency code and the precision of the value. Equality and hashing use all three fields.
 */
package ads.mediation;

import app.core.FragmentHelpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * The precision and currency micros paid value of an ad impression.
 *
 */
public final class AdValue {

	public final long valueMicros;
	public final String currencyCode;
	public final PrecisionType precisionType;

	/**
	 * precisionType and currencyCode must be non-null, while valueMicros is stored as given with
	 * no range check, so zero or negative amounts are accepted.
	 */
	public AdValue(PrecisionType precisionType, long valueMicros, String currencyCode) {
		Intrinsics.checkNotNullParameter(precisionType, "precisionType");
		Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
		this.precisionType = precisionType;
		this.valueMicros = valueMicros;
		this.currencyCode = currencyCode;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof AdValue)) {
			return false;
		} else {
			AdValue other = (AdValue)obj;
			// precisionType is compared by reference with != rather than with equals.
			if (this.precisionType != other.precisionType) {
				return false;
			} else if (this.valueMicros != other.valueMicros) {
				return false;
			} else {
				return Intrinsics.areEqual(this.currencyCode, other.currencyCode);
			}
		}
	}

	@Override
	public final int hashCode() {
		int hash = this.precisionType.hashCode() * 31;
		hash = FragmentHelpers.hashCombine(this.valueMicros, hash, 31);
		return this.currencyCode.hashCode() + hash;
	}

	@Override
	public final String toString() {
		return "AdValue(precisionType=" + precisionType + ", valueMicros=" + valueMicros + ", currencyCode=" + currencyCode + ")";
	}
}
